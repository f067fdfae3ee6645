/*
 * Options for listing the dramas of one named category, with optional paging and an order such as
 * reverse.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

open class ShortDramaCategoryListOptionsJSONObject : UTSJSONObject() {
    /**
     * Reading category before it is assigned throws, as with any lateinit property.
     */
    open lateinit var category: String
    open var page: Number? = null
    open var pageSize: Number? = null
    open var order: String? = null
}
