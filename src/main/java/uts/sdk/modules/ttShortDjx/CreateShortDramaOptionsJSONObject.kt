/*
 * JSON-object form of the creation options; createShortDramaByJs copies adSiteId from it.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

open class CreateShortDramaOptionsJSONObject : UTSJSONObject() {
  var adSiteId: String? = null
}
