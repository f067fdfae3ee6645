/*
 * Forwards each overridden IDJXDramaListener callback to dispatchPlayEvent. Every override runs
 * the superclass version first, then passes its own method name and an array of its arguments in
 * parameter order. The callbacks cover seeking, page changes, video play state, closing, data
 * requests, drama switching, the drama gallery, the reward and unlock dialogs, and duration
 * updates. The event names are hand-written strings, so they must be kept in step with the
 * override names.
 */
package uts.sdk.modules.ttShortDjx

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

internal class DramaListenerBridge : IDJXDramaListener() {
  override fun onDJXSeekTo(position: Int, time: Long) {
    super.onDJXSeekTo(position, time)
    // position and time travel as two elements, an Int followed by a Long.
    dispatchPlayEvent("onDJXSeekTo", arrayOf(position, time))
  }

  override fun onDJXPageChange(position: Int, map: Map<String, Any?>) {
    super.onDJXPageChange(position, map)
    dispatchPlayEvent("onDJXPageChange", arrayOf(position, map))
  }

  override fun onDJXVideoPlay(map: Map<String, Any?>) {
    super.onDJXVideoPlay(map)
    dispatchPlayEvent("onDJXVideoPlay", arrayOf(map))
  }

  override fun onDJXVideoPause(map: Map<String, Any?>) {
    super.onDJXVideoPause(map)
    dispatchPlayEvent("onDJXVideoPause", arrayOf(map))
  }

  override fun onDJXVideoContinue(map: Map<String, Any?>) {
    super.onDJXVideoContinue(map)
    dispatchPlayEvent("onDJXVideoContinue", arrayOf(map))
  }

  override fun onDJXVideoCompletion(map: Map<String, Any?>) {
    super.onDJXVideoCompletion(map)
    dispatchPlayEvent("onDJXVideoCompletion", arrayOf(map))
  }

  override fun onDJXVideoOver(map: Map<String, Any?>) {
    super.onDJXVideoOver(map)
    dispatchPlayEvent("onDJXVideoOver", arrayOf(map))
  }

  override fun onDJXClose() {
    super.onDJXClose()
    // onDJXClose has no parameters, so it dispatches an empty array rather than null.
    dispatchPlayEvent("onDJXClose", arrayOf())
  }

  override fun onDJXRequestStart(map: Map<String, Any?>) {
    super.onDJXRequestStart(map)
    dispatchPlayEvent("onDJXRequestStart", arrayOf(map))
  }

  override fun onDJXRequestFail(code: Int, msg: String, map: Map<String, Any?>) {
    super.onDJXRequestFail(code, msg, map)
    dispatchPlayEvent("onDJXRequestFail", arrayOf(code, msg, map))
  }

  override fun onDJXRequestSuccess(list: List<Map<String, Any?>>) {
    super.onDJXRequestSuccess(list)
    // The whole list is sent as one element, not spread out. A success with three items therefore
    // arrives as a one-element array holding the list.
    dispatchPlayEvent("onDJXRequestSuccess", arrayOf(list))
  }

  override fun onDramaSwitch(map: Map<String, Any?>) {
    super.onDramaSwitch(map)
    dispatchPlayEvent("onDramaSwitch", arrayOf(map))
  }

  override fun onDramaGalleryShow(map: Map<String, Any?>) {
    super.onDramaGalleryShow(map)
    dispatchPlayEvent("onDramaGalleryShow", arrayOf(map))
  }

  override fun onDramaGalleryClick(map: Map<String, Any?>) {
    super.onDramaGalleryClick(map)
    dispatchPlayEvent("onDramaGalleryClick", arrayOf(map))
  }

  override fun onRewardDialogShow(map: Map<String, Any?>) {
    super.onRewardDialogShow(map)
    dispatchPlayEvent("onRewardDialogShow", arrayOf(map))
  }

  override fun onUnlockDialogAction(action: String, map: Map<String, Any?>) {
    super.onUnlockDialogAction(action, map)
    dispatchPlayEvent("onUnlockDialogAction", arrayOf(action, map))
  }

  override fun onDurationChange(current: Long) {
    super.onDurationChange(current)
    dispatchPlayEvent("onDurationChange", arrayOf(current))
  }
}
