// Stand-in for the short-drama SDK's immersive feed parameters (com.bytedance.sdk.djx).
package com.bytedance.sdk.djx.params

import android.view.View
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig

class DJXWidgetDrawParams private constructor() {
    @JvmField val options = LinkedHashMap<String, Any?>()
    @JvmField var drawListener: IDJXDrawListener? = null
    @JvmField var drawDramaListener: IDJXDramaListener? = null
    @JvmField var drawAdListener: IDJXAdListener? = null
    @JvmField var topDramaIdValue = 0L
    @JvmField var drawDetailConfig: DJXDramaDetailConfig? = null

    fun drawContentType(type: Int) = option("drawContentType", type)
    fun drawChannelType(type: Int) = option("drawChannelType", type)
    fun hideChannelName(hide: Boolean) = option("hideChannelName", hide)
    fun hideDramaInfo(hide: Boolean) = option("hideDramaInfo", hide)
    fun hideDramaEnter(hide: Boolean) = option("hideDramaEnter", hide)
    fun enableRefresh(enable: Boolean) = option("enableRefresh", enable)
    /**
     * The onClick argument is dropped in this stub and never stored; in the SDK it is called when
     * the close button is tapped.
     */
    fun hideClose(hide: Boolean, onClick: View.OnClickListener?) = option("hideClose", hide)
    fun dramaFree(count: Int) = option("dramaFree", count)
    fun listener(listener: IDJXDrawListener) = apply { drawListener = listener }
    fun dramaListener(listener: IDJXDramaListener) = apply { drawDramaListener = listener }
    fun adListener(listener: IDJXAdListener) = apply { drawAdListener = listener }
    fun topDramaId(id: Long) = apply { topDramaIdValue = id }
    fun detailConfig(config: DJXDramaDetailConfig) = apply { drawDetailConfig = config }

    private fun option(name: String, value: Any?) = apply { options[name] = value }

    companion object {
        @JvmStatic
        fun obtain() = DJXWidgetDrawParams()
    }
}
