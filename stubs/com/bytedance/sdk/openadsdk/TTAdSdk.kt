// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), an ad service: it starts, and serves no ad.
// start fails for a config without an appId.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    private var config: TTAdConfig? = null
    private var ready = false

    @JvmStatic
    fun isInitSuccess(): Boolean = ready

    @JvmStatic
    fun init(context: Context, config: TTAdConfig) {
        this.config = config
    }

    @JvmStatic
    fun start(callback: Callback) {
        if (config?.appId.isNullOrEmpty()) {
            callback.fail(4000, "TTAdSdk.init was not given an appId")
            return
        }
        ready = true
        callback.success()
    }

    interface Callback {
        fun success()

        fun fail(code: Int, message: String)
    }
}
