package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
        * 标准化后的短剧分类列表参数
        */
open class NormalizedShortDramaCategoryListOptions (
    @JsonNotNull
    var category: String,
    @JsonNotNull
    var page: Number,
    @JsonNotNull
    var pageSize: Number,
    @JsonNotNull
    var order: String
) : UTSObject()
