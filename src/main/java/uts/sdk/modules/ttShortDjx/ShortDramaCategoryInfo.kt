package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * 短剧分类信息
 * @property name 分类名称
 * @property rawData SDK 返回的原始分类数据
 */
open class ShortDramaCategoryInfo(
    /**
     * 分类名称
     */
    @JsonNotNull
    var name: String,
    /**
     * SDK 返回的原始分类数据
     */
    @JsonNotNull
    var rawData: UTSJSONObject,
) : UTSObject()
