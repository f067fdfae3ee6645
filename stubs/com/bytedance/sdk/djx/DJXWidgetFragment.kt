// Stand-in for the short-drama SDK's page fragment (com.bytedance.sdk.djx): a placeholder text in
// place of the rendered player.
package com.bytedance.sdk.djx

import android.app.Fragment
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

@Suppress("DEPRECATION")
class DJXWidgetFragment : Fragment() {
    var label = ""
    var widget: IDJXWidget? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = TextView(inflater.context)
        view.text = label
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.WHITE)
        view.setBackgroundColor(Color.rgb(32, 32, 48))
        return view
    }

    override fun onResume() {
        super.onResume()
        widget?.onShow()
    }

    override fun onPause() {
        widget?.onHide()
        super.onPause()
    }
}
