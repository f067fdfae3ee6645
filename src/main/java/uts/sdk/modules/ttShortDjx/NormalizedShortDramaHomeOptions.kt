package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
         * 标准化后的短剧首页参数
         */
open class NormalizedShortDramaHomeOptions (
    @JsonNotNull
    var showChangeBtn: Boolean = false,
    @JsonNotNull
    var showPageTitle: Boolean = false,
    @JsonNotNull
    var showBackBtn: Boolean = false,
    @JsonNotNull
    var topOffset: Number,
    @JsonNotNull
    var topDramaId: String,
    @JsonNotNull
    var freeEpisodeCount: Number,
    @JsonNotNull
    var unlockEpisodeCount: Number,
    @JsonNotNull
    var unlockAdMode: String
) : UTSObject()
