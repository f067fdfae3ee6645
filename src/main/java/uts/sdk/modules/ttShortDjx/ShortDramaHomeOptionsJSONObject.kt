/*
 * Holds optional home-page settings as a UTSJSONObject subclass; every property is nullable and
 * starts as null, so an unset value stays distinct from false or zero.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

@Suppress("invisible_reference", "invisible_member")
open class ShortDramaHomeOptionsJSONObject : UTSJSONObject() {
    open var topDramaId: Any? = null
    open var freeEpisodeCount: Number? = null
    open var unlockEpisodeCount: Number? = null
    open var unlockAdMode: String? = null
    open var showBackBtn: Boolean? = null
    open var showPageTitle: Boolean? = null
    open var showChangeBtn: Boolean? = null
    open var topOffset: Number? = null
}
