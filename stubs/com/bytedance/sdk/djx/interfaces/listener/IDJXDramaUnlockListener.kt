// Stand-in for the short-drama SDK's episode unlock listener (com.bytedance.sdk.djx). The player
// calls it on a locked episode: unlockFlowStart, then showCustomAd in the custom ad mode, then
// unlockFlowEnd with 0 when the episodes were unlocked.
package com.bytedance.sdk.djx.interfaces.listener

import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo

interface IDJXDramaUnlockListener {
    fun unlockFlowStart(drama: DJXDrama, callback: UnlockCallback, map: Map<String, Any?>?)

    fun showCustomAd(drama: DJXDrama, callback: CustomAdCallback)

    fun unlockFlowEnd(drama: DJXDrama, errCode: Int, map: Map<String, Any?>?)

    /** The app confirms how the episodes are unlocked. */
    open class UnlockCallback(private val confirm: (info: DJXDramaUnlockInfo) -> Unit) {
        fun onConfirm(info: DJXDramaUnlockInfo) {
            confirm(info)
        }
    }

    /** The app reports its own ad: shown, then whether the reward was earned. */
    open class CustomAdCallback(
        private val show: (cpm: String) -> Unit,
        private val verify: (result: DJXRewardAdResult) -> Unit
    ) {
        fun onShow(cpm: String) {
            show(cpm)
        }

        fun onRewardVerify(result: DJXRewardAdResult) {
            verify(result)
        }
    }
}
