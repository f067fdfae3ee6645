package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
        * 标准化后的短剧播放器参数
        */
open class NormalizedShortDramaOpenOptions (
    @JsonNotNull
    var dramaId: String,
    @JsonNotNull
    var startEpisode: Number,
    @JsonNotNull
    var unlockEpisodeCount: Number,
    @JsonNotNull
    var freeEpisodeCount: Number,
    @JsonNotNull
    var unlockAdMode: String,
    @JsonNotNull
    var hideBack: Boolean = false,
    @JsonNotNull
    var hideTopInfo: Boolean = false,
    @JsonNotNull
    var hideBottomInfo: Boolean = false,
    @JsonNotNull
    var hideMore: Boolean = false,
    @JsonNotNull
    var hideLikeButton: Boolean = false,
    @JsonNotNull
    var hideFavorButton: Boolean = false,
    @JsonNotNull
    var hideRewardDialog: Boolean = false,
    @JsonNotNull
    var topOffset: Number,
    @JsonNotNull
    var bottomOffset: Number
) : UTSObject()
