// Stand-in for the short-drama SDK's ad listener (com.bytedance.sdk.djx): every callback does nothing
// until a subclass overrides it.
package com.bytedance.sdk.djx.interfaces.listener

abstract class IDJXAdListener {
    open fun onDJXAdRequest(map: Map<String, Any?>) {}
    open fun onDJXAdRequestSuccess(map: Map<String, Any?>) {}
    open fun onDJXAdRequestFail(code: Int, msg: String, map: Map<String, Any?>) {}
    open fun onDJXAdFillFail(map: Map<String, Any?>) {}
    open fun onDJXAdShow(map: Map<String, Any?>) {}
    open fun onDJXAdPlayStart(map: Map<String, Any?>) {}
    open fun onDJXAdPlayPause(map: Map<String, Any?>) {}
    open fun onDJXAdPlayContinue(map: Map<String, Any?>) {}
    open fun onDJXAdPlayComplete(map: Map<String, Any?>) {}
    open fun onDJXAdClicked(map: Map<String, Any?>) {}
    open fun onRewardVerify(map: Map<String, Any?>) {}
    open fun onSkippedVideo(map: Map<String, Any?>) {}
}
