/*
 * JSON-object form of the user action options, with dramaId late-initialized.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

class ShortDramaUserActionOptionsJSONObject : UTSJSONObject() {
  lateinit var dramaId: Any
  var episode: Number? = null
}
