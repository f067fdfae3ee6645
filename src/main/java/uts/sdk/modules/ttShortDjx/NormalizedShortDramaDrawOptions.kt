package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
        * 标准化后的短剧 Draw 广告单元配置
        */
open class NormalizedShortDramaDrawOptions (
    @JsonNotNull
    var channelType: String,
    @JsonNotNull
    var hideChannelName: Boolean = false,
    @JsonNotNull
    var hideDramaInfo: Boolean = false,
    @JsonNotNull
    var hideDramaEnter: Boolean = false,
    @JsonNotNull
    var enableRefresh: Boolean = false,
    @JsonNotNull
    var hideClose: Boolean = false,
    @JsonNotNull
    var dramaFree: Number,
    @JsonNotNull
    var topDramaId: String,
    @JsonNotNull
    var freeEpisodeCount: Number,
    @JsonNotNull
    var unlockEpisodeCount: Number,
    @JsonNotNull
    var unlockAdMode: String
) : UTSObject()
