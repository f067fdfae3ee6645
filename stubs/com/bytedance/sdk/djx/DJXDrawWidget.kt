// Stand-in for the short-drama SDK's immersive feed (com.bytedance.sdk.djx): it plays its first
// drama (the top drama when one is given), and reports play, pause and close to its feed listener.
package com.bytedance.sdk.djx

import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams

class DJXDrawWidget(
    private val params: DJXWidgetDrawParams,
    private val first: DJXDrama = DJXSdk.service().find(params.topDramaIdValue) ?: DJXSdk.service().firstDrama()
) : IDJXWidget("Drama feed · ${first.title} · Episode 1") {

    override fun onShow() {
        params.drawListener?.onDJXVideoPlay(event(first))
    }

    override fun onHide() {
        params.drawListener?.onDJXVideoPause(event(first))
    }

    override fun destroy() {
        params.drawListener?.onDJXClose()
    }
}
