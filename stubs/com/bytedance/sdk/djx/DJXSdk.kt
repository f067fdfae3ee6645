// Stand-in for the short-drama SDK's entry point (com.bytedance.sdk.djx). init reads the app's
// settings file from its assets; start succeeds only after an init that could read it.
package com.bytedance.sdk.djx

import android.content.Context
import org.json.JSONObject

object DJXSdk {
    private var initError: DJXError? = DJXError(-1, "DJXSdk.init has not been called")
    private var started = false
    private val service = IDJXService()
    private val factory = DJXWidgetFactory()

    @JvmStatic
    fun init(context: Context, settingFileName: String, config: DJXSdkConfig) {
        initError = try {
            val text = context.assets.open(settingFileName).bufferedReader().use { it.readText() }
            if (JSONObject(text).optJSONObject("init") == null) DJXError(-2, "$settingFileName has no init section") else null
        } catch (error: Exception) {
            DJXError(-2, "cannot read $settingFileName: $error")
        }
    }

    @JvmStatic
    fun start(listener: StartListener) {
        val error = initError
        started = error == null
        listener.onStartComplete(started, error?.msg ?: "success", error)
    }

    @JvmStatic
    fun isStartSuccess(): Boolean = started

    @JvmStatic
    fun service(): IDJXService = service

    @JvmStatic
    fun factory(): DJXWidgetFactory = factory

    interface StartListener {
        fun onStartComplete(isSuccess: Boolean, message: String, error: DJXError?)
    }
}
