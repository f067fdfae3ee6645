/*
 * Mutable UTSJSONObject form of the unlock-ad options, where taskId is lateinit, so reading it
 * before assignment throws.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "CONFLICTING_OVERLOADS", "PARAMETER_NAME_CHANGED_ON_OVERRIDE")
open class NotifyUnlockAdWillShowOptionsJSONObject : UTSJSONObject {
    constructor()
    open lateinit var taskId: String
    open var cpm: String? = null
}
