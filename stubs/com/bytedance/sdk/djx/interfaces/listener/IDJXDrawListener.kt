// Stand-in for the short-drama SDK's feed listener (com.bytedance.sdk.djx): every callback does
// nothing until a subclass overrides it.
package com.bytedance.sdk.djx.interfaces.listener

abstract class IDJXDrawListener {
    open fun onDJXRefreshFinish() {}
    open fun onDJXSeekTo(position: Int, time: Long) {}
    open fun onDJXPageChange(position: Int, map: Map<String, Any?>) {}
    open fun onDJXVideoPlay(map: Map<String, Any?>) {}
    open fun onDJXVideoPause(map: Map<String, Any?>) {}
    open fun onDJXVideoContinue(map: Map<String, Any?>) {}
    open fun onDJXVideoCompletion(map: Map<String, Any?>) {}
    open fun onDJXVideoOver(map: Map<String, Any?>) {}
    open fun onDJXClose() {}
    open fun onDJXReportResult(isSucceed: Boolean, map: Map<String, Any?>) {}
    open fun onDJXRequestStart(map: Map<String, Any?>) {}
    open fun onDJXRequestFail(code: Int, msg: String, map: Map<String, Any?>) {}
    open fun onDJXRequestSuccess(list: List<Map<String, Any?>>) {}
    open fun onChannelTabChange(channel: Int) {}
    open fun onDurationChange(current: Long) {}
}
