/*
 * Paging and order options for the drama list, history and favourite calls.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

open class ShortDramaListOptionsJSONObject : UTSJSONObject() {
    open var page: Number? = null
    open var pageSize: Number? = null
    open var order: String? = null
}
