// Stand-in for the short-drama SDK's page widget (com.bytedance.sdk.djx). The player is a renderer,
// so its fragment only shows a placeholder that names what it plays; subclasses report what a
// player would when the page is shown, hidden and destroyed.
package com.bytedance.sdk.djx

import android.app.Fragment
import com.bytedance.sdk.djx.model.DJXDrama

open class IDJXWidget(label: String) {
    private val fragment = DJXWidgetFragment()

    init {
        fragment.label = label
        fragment.widget = this
    }

    fun getFragment2(): Fragment = fragment

    open fun onShow() {}

    open fun onHide() {}

    open fun destroy() {}

    /** What a player event tells its listener: the drama id, the episode and the drama itself. */
    protected fun event(drama: DJXDrama): Map<String, Any?> =
        mapOf("drama_id" to drama.id, "index" to drama.index, "drama" to drama)
}
