// Stand-in for the uni-app x runtime library (io.dcloud.uts): what the host gives a plug-in on Android.
// The host sets appContext (its Application) and uniActivity (its current Activity).
package io.dcloud.uts

import android.app.Activity
import android.content.Context

object UTSAndroid {
    @get:JvmName("appContextValue")
    var appContext: Context? = null

    @get:JvmName("uniActivityValue")
    var uniActivity: Activity? = null

    fun getAppContext(): Context? = appContext

    fun getUniActivity(): Activity? = uniActivity
}
