/*
 * JSON-object form of the completion fields; reading taskId before it is set throws.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

open class CompleteUnlockOptionsJSONObject: UTSJSONObject() {
    lateinit var taskId: String
    var success: Boolean = false
    var cpm: String? = null
    var extra: UTSJSONObject? = null
}
