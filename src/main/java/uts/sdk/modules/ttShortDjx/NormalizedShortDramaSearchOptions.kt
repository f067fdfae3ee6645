package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
        * 标准化后的短剧搜索参数
        */
open class NormalizedShortDramaSearchOptions (
    @JsonNotNull
    var keyword: String,
    @JsonNotNull
    var fuzzy: Boolean = false,
    @JsonNotNull
    var page: Number,
    @JsonNotNull
    var pageSize: Number
) : UTSObject()
