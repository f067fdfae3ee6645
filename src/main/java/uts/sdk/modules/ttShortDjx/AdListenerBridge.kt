/*
 * Subclasses the DJX SDK's IDJXAdListener and forwards each ad callback it overrides. Every
 * override first calls the superclass version, then passes the callback's own method name as a
 * string to dispatchAdEvent, with the callback's arguments packed in an array in parameter order.
 * The event strings are written by hand, so renaming an override does not change the name that is
 * dispatched.
 */
package uts.sdk.modules.ttShortDjx

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

internal class AdListenerBridge : IDJXAdListener() {
  override fun onDJXAdRequest(map: Map<String, Any?>) {
    // The base class's version runs before the event is forwarded, and the same order holds in
    // every override below.
    super.onDJXAdRequest(map)
    dispatchAdEvent("onDJXAdRequest", arrayOf(map))
  }

  override fun onDJXAdRequestSuccess(map: Map<String, Any?>) {
    super.onDJXAdRequestSuccess(map)
    dispatchAdEvent("onDJXAdRequestSuccess", arrayOf(map))
  }

  override fun onDJXAdRequestFail(code: Int, msg: String, map: Map<String, Any?>) {
    super.onDJXAdRequestFail(code, msg, map)
    // The arguments keep the callback's order, so this array holds three elements (code, msg,
    // map). Every other ad event sends a one-element array holding just the map.
    dispatchAdEvent("onDJXAdRequestFail", arrayOf(code, msg, map))
  }

  override fun onDJXAdFillFail(map: Map<String, Any?>) {
    super.onDJXAdFillFail(map)
    dispatchAdEvent("onDJXAdFillFail", arrayOf(map))
  }

  override fun onDJXAdShow(map: Map<String, Any?>) {
    super.onDJXAdShow(map)
    dispatchAdEvent("onDJXAdShow", arrayOf(map))
  }

  override fun onDJXAdPlayStart(map: Map<String, Any?>) {
    super.onDJXAdPlayStart(map)
    dispatchAdEvent("onDJXAdPlayStart", arrayOf(map))
  }

  override fun onDJXAdPlayPause(map: Map<String, Any?>) {
    super.onDJXAdPlayPause(map)
    dispatchAdEvent("onDJXAdPlayPause", arrayOf(map))
  }

  override fun onDJXAdPlayContinue(map: Map<String, Any?>) {
    super.onDJXAdPlayContinue(map)
    dispatchAdEvent("onDJXAdPlayContinue", arrayOf(map))
  }

  override fun onDJXAdPlayComplete(map: Map<String, Any?>) {
    super.onDJXAdPlayComplete(map)
    dispatchAdEvent("onDJXAdPlayComplete", arrayOf(map))
  }

  override fun onDJXAdClicked(map: Map<String, Any?>) {
    super.onDJXAdClicked(map)
    dispatchAdEvent("onDJXAdClicked", arrayOf(map))
  }

  override fun onRewardVerify(map: Map<String, Any?>) {
    super.onRewardVerify(map)
    dispatchAdEvent("onRewardVerify", arrayOf(map))
  }

  override fun onSkippedVideo(map: Map<String, Any?>) {
    super.onSkippedVideo(map)
    dispatchAdEvent("onSkippedVideo", arrayOf(map))
  }
}
