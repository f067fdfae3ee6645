package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
        * 标准化后的短剧用户操作参数
        */
open class NormalizedShortDramaUserActionOptions (
    @JsonNotNull
    var dramaId: String,
    @JsonNotNull
    var episode: Number
) : UTSObject()
