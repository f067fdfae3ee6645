// Stand-in for the short-drama SDK's drama hall parameters (com.bytedance.sdk.djx).
package com.bytedance.sdk.djx.params

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig

class DJXWidgetDramaHomeParams private constructor(@JvmField val detailConfig: DJXDramaDetailConfig) {
    @JvmField val options = LinkedHashMap<String, Any?>()
    @JvmField var homeListener: IDJXDramaHomeListener? = null

    fun listener(listener: IDJXDramaHomeListener) = apply { homeListener = listener }
    fun showChangeBtn(show: Boolean) = option("showChangeBtn", show)
    fun showPageTitle(show: Boolean) = option("showPageTitle", show)
    fun showBackBtn(show: Boolean) = option("showBackBtn", show)
    fun setTopOffset(offset: Int) = option("topOffset", offset)
    fun topDramaId(id: Long) = option("topDramaId", id)

    private fun option(name: String, value: Any?) = apply { options[name] = value }

    companion object {
        @JvmStatic
        fun obtain(detailConfig: DJXDramaDetailConfig) = DJXWidgetDramaHomeParams(detailConfig)
    }
}
