/*
 * An unlock event ties a task id and drama to a type, code and message, plus optional extra JSON
 * data.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

class ShortDramaUnlockEvent(
  @JsonNotNull
  var type: String,
  @JsonNotNull
  var taskId: String,
  @JsonNotNull
  var drama: ShortDramaInfo,
  @JsonNotNull
  var code: Number,
  @JsonNotNull
  var message: String,
  var extra: UTSJSONObject? = null
) : UTSObject()
