// Stand-in for the one-tap login SDK (com.chuanglan.shanyan_sdk), a sign-in service: no carrier is
// asked. It keeps what the app sets, answers init, phone info and authentication with the SDK's
// result codes and a JSON result, and opens a plain login page whose login button hands out a
// random token.
package com.chuanglan.shanyan_sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import org.json.JSONObject
import java.util.UUID

class OneKeyLoginManager private constructor() {
    var debug = false
        private set
    var initDebug = false
        private set
    var timeOutForPreLogin = 0
        private set
    var appId: String? = null
        private set
    var portraitConfig: ShanYanUIConfig? = null
        private set
    var landscapeConfig: ShanYanUIConfig? = null
        private set
    private var context: Context? = null
    private var phoneInfo: String? = null
    internal var loginPage: Activity? = null
    internal var finishAfterLogin = true
    internal var loginListener: ((Int, String) -> Unit)? = null

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun setInitDebug(initDebug: Boolean) {
        this.initDebug = initDebug
    }

    /**
     * The value is only stored here, and nothing in this stub waits or times out; the SDK applies
     * this limit to its phone-info request.
     */
    fun setTimeOutForPreLogin(time: Int) {
        timeOutForPreLogin = time
    }

    /**
     * Every listener in this stub runs at once on the calling thread, before the method returns;
     * the SDK answers init, phone info and authentication only after a network or carrier request,
     * so its callbacks come later.
     */
    fun init(context: Context?, appId: String, listener: (Int, String) -> Unit) {
        if (context == null || appId.isEmpty()) {
            listener(FAILED, result("appId and context are required"))
            return
        }
        this.context = context.applicationContext
        this.appId = appId
        listener(PRE_SUCCESS, result("init success"))
    }

    fun getPhoneInfo(listener: (Int, String) -> Unit) {
        if (appId == null) {
            listener(FAILED, result("init first"))
            return
        }
        val info = phoneInfo ?: result("phone info ready", "telecom" to "CTCC", "protocolName" to "Carrier Service Terms",
            "protocolUrl" to "https://carrier.example/terms")
        phoneInfo = info
        listener(PRE_SUCCESS, info)
    }

    fun clearScripCache(context: Context?) {
        phoneInfo = null
    }

    fun setAuthThemeConfig(portrait: ShanYanUIConfig, landscape: ShanYanUIConfig?) {
        portraitConfig = portrait
        landscapeConfig = landscape
    }

    fun openLoginAuth(finish: Boolean, openListener: (Int, String) -> Unit, loginListener: (Int, String) -> Unit) {
        val context = context
        if (context == null || portraitConfig == null) {
            openListener(FAILED, result(if (context == null) "init first" else "setAuthThemeConfig first"))
            return
        }
        finishAfterLogin = finish
        this.loginListener = loginListener
        context.startActivity(Intent(context, ShanYanLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        openListener(SUCCESS, result("login page opened"))
    }

    fun finishAuthActivity() {
        loginPage?.finish()
    }

    fun startAuthentication(listener: (Int, String) -> Unit) {
        if (appId == null) {
            listener(FAILED, result("init first"))
            return
        }
        listener(AUTH_SUCCESS, result("authentication success", "token" to UUID.randomUUID().toString()))
    }

    internal fun login() {
        loginListener?.invoke(SUCCESS, result("login success", "token" to UUID.randomUUID().toString()))
        if (finishAfterLogin) {
            finishAuthActivity()
        }
    }

    private fun result(message: String, vararg extra: Pair<String, String>): String {
        val json = JSONObject().put("message", message).put("innerCode", "0").put("innerDesc", message)
        extra.forEach { (key, value) -> json.put(key, value) }
        return json.toString()
    }

    companion object {
        const val SUCCESS = 1000
        const val PRE_SUCCESS = 1022
        const val AUTH_SUCCESS = 2000
        const val FAILED = 1023

        private val instance = OneKeyLoginManager()

        @JvmStatic
        fun getInstance(): OneKeyLoginManager = instance
    }
}
