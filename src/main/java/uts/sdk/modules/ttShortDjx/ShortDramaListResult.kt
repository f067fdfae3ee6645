/*
 * Pairs a list of ShortDramaInfo entries with an extra UTSJSONObject; both are required, non-null
 * constructor values.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class ShortDramaListResult(
    @JsonNotNull
    var list: UTSArray<ShortDramaInfo>,
    @JsonNotNull
    var extra: UTSJSONObject
) : UTSObject()
