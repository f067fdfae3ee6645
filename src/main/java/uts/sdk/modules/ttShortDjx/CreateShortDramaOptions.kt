/*
 * Typed creation options holding only an optional adSiteId, null by default.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSObject

open class CreateShortDramaOptions(
  var adSiteId: String? = null
) : UTSObject()
