// Stand-in for the short-drama SDK's player configuration (com.bytedance.sdk.djx).
package com.bytedance.sdk.djx.model

import android.view.View
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener

class DJXDramaDetailConfig private constructor(
    @JvmField val mode: DJXDramaUnlockAdMode,
    @JvmField val freeSet: Int,
    @JvmField val unlockListener: IDJXDramaUnlockListener
) {
    @JvmField var dramaListener: IDJXDramaListener? = null
    @JvmField var adListenerValue: IDJXAdListener? = null
    @JvmField val hidden = HashSet<String>()
    @JvmField var topOffset = -1
    @JvmField var bottomOffset = -1

    fun listener(listener: IDJXDramaListener) = apply { dramaListener = listener }
    fun adListener(listener: IDJXAdListener) = apply { adListenerValue = listener }
    /**
     * This stub ignores onClick, unlike the SDK, which runs that listener when the back button is
     * tapped.
     */
    fun hideBack(hide: Boolean, onClick: View.OnClickListener?) = hide("back", hide)
    fun hideTopInfo(hide: Boolean) = hide("topInfo", hide)
    fun hideBottomInfo(hide: Boolean) = hide("bottomInfo", hide)
    fun hideMore(hide: Boolean) = hide("more", hide)
    fun hideLikeButton(hide: Boolean) = hide("likeButton", hide)
    fun hideFavorButton(hide: Boolean) = hide("favorButton", hide)
    fun hideRewardDialog(hide: Boolean) = hide("rewardDialog", hide)

    private fun hide(part: String, hide: Boolean) = apply { if (hide) hidden.add(part) else hidden.remove(part) }

    companion object {
        @JvmStatic
        fun obtain(mode: DJXDramaUnlockAdMode, freeSet: Int, listener: IDJXDramaUnlockListener) =
            DJXDramaDetailConfig(mode, freeSet, listener)
    }
}
