// Stand-in for the short-drama SDK's widget factory (com.bytedance.sdk.djx).
package com.bytedance.sdk.djx

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams

class DJXWidgetFactory {
    fun createDramaDetail(params: DJXWidgetDramaDetailParams): IDJXWidget = DJXDramaDetailWidget(params)

    fun createDraw(params: DJXWidgetDrawParams): IDJXWidget = DJXDrawWidget(params)

    /**
     * Ignores params here; the SDK builds its hall from them.
     */
    fun createDramaHome(params: DJXWidgetDramaHomeParams): IDJXWidget = IDJXWidget("Drama hall")
}
