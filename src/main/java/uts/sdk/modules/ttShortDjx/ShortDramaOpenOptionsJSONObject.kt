/*
 * JSON-object counterpart of the open options, with the same fields as open properties; all are
 * nullable and null by default except dramaId.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

@Suppress("invisible_reference", "invisible_member")
open class ShortDramaOpenOptionsJSONObject : UTSJSONObject() {
    /**
     * lateinit gives no default, so reading dramaId before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var dramaId: Any
    open var startEpisode: Number? = null
    open var unlockEpisodeCount: Number? = null
    open var freeEpisodeCount: Number? = null
    open var unlockAdMode: String? = null
    open var hideBack: Boolean? = null
    open var hideTopInfo: Boolean? = null
    open var hideBottomInfo: Boolean? = null
    open var hideMore: Boolean? = null
    open var hideLikeButton: Boolean? = null
    open var hideFavorButton: Boolean? = null
    open var hideRewardDialog: Boolean? = null
    open var topOffset: Number? = null
    open var bottomOffset: Number? = null
}
