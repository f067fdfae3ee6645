/*
 * Forwards each overridden IDJXDrawListener callback to dispatchDrawEvent in the same pattern as
 * the drama bridge: super first, then the method name and the arguments in parameter order.
 * Several callbacks share names with the drama bridge, such as onDJXSeekTo, onDJXVideoPlay and
 * onDJXRequestFail. Here they go to dispatchDrawEvent instead of dispatchPlayEvent, so the same
 * event name can come from either bridge, depending on which listener the SDK invoked.
 */
package uts.sdk.modules.ttShortDjx

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

internal class DrawListenerBridge : IDJXDrawListener() {
  override fun onDJXRefreshFinish() {
    super.onDJXRefreshFinish()
    // onDJXRefreshFinish and onDJXClose take no arguments, so both dispatch an empty array.
    dispatchDrawEvent("onDJXRefreshFinish", arrayOf())
  }

  override fun onDJXSeekTo(position: Int, time: Long) {
    super.onDJXSeekTo(position, time)
    dispatchDrawEvent("onDJXSeekTo", arrayOf(position, time))
  }

  override fun onDJXPageChange(position: Int, map: Map<String, Any?>) {
    super.onDJXPageChange(position, map)
    dispatchDrawEvent("onDJXPageChange", arrayOf(position, map))
  }

  override fun onDJXVideoPlay(map: Map<String, Any?>) {
    super.onDJXVideoPlay(map)
    dispatchDrawEvent("onDJXVideoPlay", arrayOf(map))
  }

  override fun onDJXVideoPause(map: Map<String, Any?>) {
    super.onDJXVideoPause(map)
    dispatchDrawEvent("onDJXVideoPause", arrayOf(map))
  }

  override fun onDJXVideoContinue(map: Map<String, Any?>) {
    super.onDJXVideoContinue(map)
    dispatchDrawEvent("onDJXVideoContinue", arrayOf(map))
  }

  override fun onDJXVideoCompletion(map: Map<String, Any?>) {
    super.onDJXVideoCompletion(map)
    dispatchDrawEvent("onDJXVideoCompletion", arrayOf(map))
  }

  override fun onDJXVideoOver(map: Map<String, Any?>) {
    super.onDJXVideoOver(map)
    dispatchDrawEvent("onDJXVideoOver", arrayOf(map))
  }

  override fun onDJXClose() {
    super.onDJXClose()
    dispatchDrawEvent("onDJXClose", arrayOf())
  }

  override fun onDJXReportResult(isSucceed: Boolean, map: Map<String, Any?>) {
    super.onDJXReportResult(isSucceed, map)
    // isSucceed comes first, so a failed report arrives as false followed by the map.
    dispatchDrawEvent("onDJXReportResult", arrayOf(isSucceed, map))
  }

  override fun onDJXRequestStart(map: Map<String, Any?>) {
    super.onDJXRequestStart(map)
    dispatchDrawEvent("onDJXRequestStart", arrayOf(map))
  }

  override fun onDJXRequestFail(code: Int, msg: String, map: Map<String, Any?>) {
    super.onDJXRequestFail(code, msg, map)
    dispatchDrawEvent("onDJXRequestFail", arrayOf(code, msg, map))
  }

  override fun onDJXRequestSuccess(list: List<Map<String, Any?>>) {
    super.onDJXRequestSuccess(list)
    dispatchDrawEvent("onDJXRequestSuccess", arrayOf(list))
  }

  override fun onChannelTabChange(channel: Int) {
    super.onChannelTabChange(channel)
    // The channel tab index is sent as a single Int element.
    dispatchDrawEvent("onChannelTabChange", arrayOf(channel))
  }

  override fun onDurationChange(current: Long) {
    super.onDurationChange(current)
    dispatchDrawEvent("onDurationChange", arrayOf(current))
  }
}
