/*
 * Caller search options; normalizeSearch supplies defaults for the optional fuzzy flag and the
 * paging values.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

class ShortDramaSearchOptions(
  @JsonNotNull
  var keyword: String,
  var fuzzy: Boolean? = null,
  var page: Number? = null,
  var pageSize: Number? = null
) : UTSObject()
