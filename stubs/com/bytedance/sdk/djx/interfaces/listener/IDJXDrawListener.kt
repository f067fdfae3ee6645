// Stand-in for the short-drama SDK's feed listener (com.bytedance.sdk.djx): the player's callbacks
// and the feed's own; every callback does nothing until a subclass overrides it.
package com.bytedance.sdk.djx.interfaces.listener

abstract class IDJXDrawListener : IDJXDramaListener() {
    open fun onDJXRefreshFinish() {}
    open fun onDJXReportResult(isSucceed: Boolean, map: Map<String, Any?>) {}
    open fun onChannelTabChange(channel: Int) {}
}
