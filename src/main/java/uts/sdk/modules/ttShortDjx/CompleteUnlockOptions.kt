/*
 * Typed unlock-completion options: taskId is required, success defaults to false, and cpm and
 * extra are optional and null by default.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class CompleteUnlockOptions(
  @JsonNotNull
  var taskId: String,
  @JsonNotNull
  var success: Boolean = false,
  var cpm: String? = null,
  var extra: UTSJSONObject? = null
) : UTSObject()
