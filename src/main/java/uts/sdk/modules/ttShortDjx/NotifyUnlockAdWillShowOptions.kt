package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 通知短剧 SDK 即将展示解锁广告的参数
 * @property taskId 解锁广告任务 ID
 * @property cpm 解锁广告 CPM，可选
 */
open class NotifyUnlockAdWillShowOptions(
    /**
     * 解锁广告任务 ID
     */
    @JsonNotNull
    var taskId: String,
    /**
     * 解锁广告 CPM，可选
     */
    var cpm: String? = null,
) : UTSObject()
