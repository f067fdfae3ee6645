package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
         * 标准化后的短剧集解锁状态参数
         */
open class NormalizedShortDramaEpisodeUnlockStatusOptions (
    @JsonNotNull
    var dramaId: String,
    @JsonNotNull
    var freeEpisodeCount: Number
) : UTSObject()
