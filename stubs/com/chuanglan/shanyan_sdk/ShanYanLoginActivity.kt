// Stand-in for the one-tap login SDK's login page (com.chuanglan.shanyan_sdk): the login button of
// the configuration for the current orientation, with its text ("Login" when it has none), and the
// app's custom views with their layout params. A tap on a custom view calls its callback.
package com.chuanglan.shanyan_sdk

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

class ShanYanLoginActivity : Activity() {
    private val manager = OneKeyLoginManager.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val config = (if (landscape) manager.landscapeConfig else null) ?: manager.portraitConfig
        val root = RelativeLayout(this)
        root.setBackgroundColor(Color.WHITE)

        val login = Button(this)
        login.id = LOGIN_BUTTON_ID
        login.text = config?.values?.get("logBtnText") as? String ?: "Login"
        login.setTextColor(config?.values?.get("logBtnTextColor") as? Int ?: Color.WHITE)
        login.setBackgroundColor(config?.values?.get("logBtnBackgroundColor") as? Int ?: Color.rgb(32, 118, 246))
        login.setOnClickListener { manager.login() }
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        root.addView(login, params)

        config?.customViews?.forEach { (view, isFinish, listener) ->
            (view.parent as? ViewGroup)?.removeView(view)
            view.setOnClickListener {
                listener(this, view)
                if (isFinish) finish()
            }
            root.addView(view)
        }
        setContentView(root)
        manager.loginPage = this
    }

    override fun onDestroy() {
        if (manager.loginPage === this) {
            manager.loginPage = null
        }
        super.onDestroy()
    }

    companion object {
        const val LOGIN_BUTTON_ID = 0x5a11
    }
}
