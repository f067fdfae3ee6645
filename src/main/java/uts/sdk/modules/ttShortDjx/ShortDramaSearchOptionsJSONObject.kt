/*
 * JSON-object form of the search options, with keyword as a late-initialized field.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

class ShortDramaSearchOptionsJSONObject : UTSJSONObject() {
  lateinit var keyword: String
  var fuzzy: Boolean? = null
  var page: Number? = null
  var pageSize: Number? = null
}
