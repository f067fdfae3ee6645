/*
 * dramaId accepts any value; normalizeUserAction turns it into text and defaults episode to 1.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

class ShortDramaUserActionOptions(
  @JsonNotNull
  var dramaId: Any,
  var episode: Number? = null
) : UTSObject()
