// Stand-in for the short-drama SDK's player listener (com.bytedance.sdk.djx): every callback does
// nothing until a subclass overrides it.
package com.bytedance.sdk.djx.interfaces.listener

abstract class IDJXDramaListener {
    open fun onDJXSeekTo(position: Int, time: Long) {}
    open fun onDJXPageChange(position: Int, map: Map<String, Any?>) {}
    open fun onDJXVideoPlay(map: Map<String, Any?>) {}
    open fun onDJXVideoPause(map: Map<String, Any?>) {}
    open fun onDJXVideoContinue(map: Map<String, Any?>) {}
    open fun onDJXVideoCompletion(map: Map<String, Any?>) {}
    open fun onDJXVideoOver(map: Map<String, Any?>) {}
    open fun onDJXClose() {}
    open fun onDJXRequestStart(map: Map<String, Any?>) {}
    open fun onDJXRequestFail(code: Int, msg: String, map: Map<String, Any?>) {}
    open fun onDJXRequestSuccess(list: List<Map<String, Any?>>) {}
    open fun onDramaSwitch(map: Map<String, Any?>) {}
    open fun onDramaGalleryShow(map: Map<String, Any?>) {}
    open fun onDramaGalleryClick(map: Map<String, Any?>) {}
    open fun onRewardDialogShow(map: Map<String, Any?>) {}
    open fun onUnlockDialogAction(action: String, map: Map<String, Any?>) {}
    open fun onDurationChange(current: Long) {}
}
