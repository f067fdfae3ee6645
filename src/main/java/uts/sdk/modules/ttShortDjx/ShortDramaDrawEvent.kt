package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * 单列短剧事件
 * @property type 事件类型
 * @property data 事件数据，可选
 * @property code 错误码
 * @property message 错误描述
 */
open class ShortDramaDrawEvent(
    /**
     * 事件类型
     */
    @JsonNotNull
    var type: String,
    /**
     * 事件数据，可选
     */
    var data: UTSJSONObject? = null,
    /**
     * 错误码
     */
    @JsonNotNull
    var code: Number,
    /**
     * 错误描述
     */
    @JsonNotNull
    var message: String,
) : UTSObject()
