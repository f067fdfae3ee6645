// Stand-in for the short-drama SDK's player page (com.bytedance.sdk.djx). Shown on an unlocked
// episode it reports play and adds the episode to the watch history. On a locked one it runs the
// unlock flow: in the custom ad mode the app's own ad unlocks the episodes on a verified reward; in
// the SDK's own mode it asks for an ad, and the ad stand-in has none.
package com.bytedance.sdk.djx

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

class DJXDramaDetailWidget(
    params: DJXWidgetDramaDetailParams,
    private val drama: DJXDrama? = DJXSdk.service().find(params.id)?.copy(index = params.index)
) : IDJXWidget(if (drama == null) "Drama ${params.id} not found" else "${drama.title} · Episode ${drama.index}") {
    private val service = DJXSdk.service()
    private val config = params.detailConfig
    private var playing = false

    override fun onShow() {
        val drama = drama ?: return
        if (service.isLocked(drama.id, drama.index, config.freeSet)) {
            config.unlockListener.unlockFlowStart(drama, IDJXDramaUnlockListener.UnlockCallback { info -> confirmed(drama, info) }, event(drama))
        } else {
            play(drama)
        }
    }

    override fun onHide() {
        if (playing && drama != null) {
            playing = false
            config.dramaListener?.onDJXVideoPause(event(drama))
        }
    }

    override fun destroy() {
        config.dramaListener?.onDJXClose()
    }

    private fun play(drama: DJXDrama) {
        playing = true
        service.addHistory(drama)
        config.dramaListener?.onDJXVideoPlay(event(drama))
    }

    private fun confirmed(drama: DJXDrama, info: DJXDramaUnlockInfo) {
        if (config.mode != DJXDramaUnlockAdMode.MODE_SPECIFIC) {
            config.adListenerValue?.onDJXAdRequest(event(drama))
            config.adListenerValue?.onDJXAdRequestFail(NO_AD, "no ad to show", event(drama))
            config.unlockListener.unlockFlowEnd(drama, NO_AD, event(drama))
            return
        }
        config.unlockListener.showCustomAd(drama, IDJXDramaUnlockListener.CustomAdCallback({ }, { result ->
            if (result.isVerify) {
                service.unlock(drama.id, drama.index, info.lockSet)
                config.unlockListener.unlockFlowEnd(drama, 0, event(drama))
                play(drama)
            } else {
                config.unlockListener.unlockFlowEnd(drama, REWARD_NOT_VERIFIED, event(drama))
            }
        }))
    }

    companion object {
        const val NO_AD = 20001
        const val REWARD_NOT_VERIFIED = 20002
    }
}
