/*
 * A play event carries a type, code and message, plus optional drama info and extra JSON data.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

class ShortDramaPlayEvent(
  @JsonNotNull
  var type: String,
  var drama: ShortDramaInfo? = null,
  var data: UTSJSONObject? = null,
  @JsonNotNull
  var code: Number,
  @JsonNotNull
  var message: String
) : UTSObject()
