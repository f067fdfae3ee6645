/*
 * Options for opening a drama: only dramaId is required and non-null, typed Any so any id type is
 * accepted; every other setting defaults to null, which leaves it unset.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ShortDramaOpenOptions(
	@JsonNotNull
	var dramaId: Any,
	var startEpisode: Number? = null,
	var unlockEpisodeCount: Number? = null,
	var freeEpisodeCount: Number? = null,
	var unlockAdMode: String? = null,
	var hideBack: Boolean? = null,
	var hideTopInfo: Boolean? = null,
	var hideBottomInfo: Boolean? = null,
	var hideMore: Boolean? = null,
	var hideLikeButton: Boolean? = null,
	var hideFavorButton: Boolean? = null,
	var hideRewardDialog: Boolean? = null,
	var topOffset: Number? = null,
	var bottomOffset: Number? = null,
) : UTSObject()
