/*
 * Hosts the immersive single-column drama feed in a full-screen container. After
 * DJXAndroidBridge.prepare succeeds, createDraw reads feed options from the Intent, builds a draw
 * widget through DJXNativeBridge and attaches its fragment. The page reports its lifecycle through
 * DJXAndroidBridge.emitDrawEvent: prepareFail or createFail on errors, load once the fragment is
 * attached, and close on destroy.
 */
package uts.sdk.modules.ttShortDjx

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import io.dcloud.uts.UTSError
import io.dcloud.uts._uO
import io.dcloud.uts.console

/**
 * 独立短剧沉浸式单列 Activity。
 */
@Suppress("DEPRECATION")
open class ShortDramaDrawActivity : Activity() {
    /**
     * Holds the created widget until onDestroy releases it, and stays null if creation failed.
     */
    private var widget: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val container = FrameLayout(this)
        container.id = DRAW_CONTAINER_ID.toInt()
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setContentView(container)

        DJXAndroidBridge.prepare({
            createDraw()
        }, { error ->
            console.log("[tt-short-djx][android] open draw prepare failed: ${error.message}")
            // The prepare error's own code and message are forwarded with an empty data object
            // before the page finishes.
            DJXAndroidBridge.emitDrawEvent("prepareFail", error.code, error.message, _uO())
            finish()
        })
    }

    private fun createDraw() {
        try {
            val intent = getIntent()

            // When extras are absent, the defaults are channel recommend, refresh enabled,
            // dramaFree and both episode counts 1, topDramaId the string 0, and ad mode sdk.
            val channel = intent.getStringExtra("channelType") ?: "recommend"
            val hideChName = intent.getBooleanExtra("hideChannelName", false)
            val hideDramaInfo = intent.getBooleanExtra("hideDramaInfo", false)
            val hideEnter = intent.getBooleanExtra("hideDramaEnter", false)
            val enableRefresh = intent.getBooleanExtra("enableRefresh", true)
            val hideClose = intent.getBooleanExtra("hideClose", false)
            val dramaFree = intent.getIntExtra("dramaFree", 1)
            val topDramaId = intent.getStringExtra("topDramaId") ?: "0"
            val freeCount = intent.getIntExtra("freeEpisodeCount", 1)
            val lockCount = intent.getIntExtra("unlockEpisodeCount", 1)
            val unlockMode = intent.getStringExtra("unlockAdMode") ?: "sdk"

            console.log("[tt-short-djx][android] create draw channel=${channel}, dramaFree=${dramaFree}, topDramaId=${topDramaId}, adMode=${unlockMode}")

            widget = DJXNativeBridge.createDrawWidget(
                channel,
                hideChName,
                hideDramaInfo,
                hideEnter,
                enableRefresh,
                hideClose,
                dramaFree,
                topDramaId,
                freeCount,
                lockCount,
                unlockMode
            )
            if (widget == null) {
                throw UTSError("IDJXWidget is null")
            }
            DJXNativeBridge.attachWidgetFragment(this, DRAW_CONTAINER_ID.toInt(), widget!!)
            // load is emitted only after the fragment is attached. Any exception above emits
            // createFail with ERR_NATIVE_PAGE instead.
            DJXAndroidBridge.emitDrawEvent("load", 0, "", _uO())
        } catch (error: Throwable) {
            val text = "create draw failed: $error"
            console.log("[tt-short-djx][android] $text")
            DJXAndroidBridge.emitDrawEvent("createFail", ERR_NATIVE_PAGE, text, _uO())
            // finish() here leads to onDestroy, so a createFail event is followed by a close
            // event.
            finish()
        }
    }

    /**
     * Releases the widget and ignores destroyWidget errors, then emits close on every destroy,
     * including after a prepare or create failure.
     */
    override fun onDestroy() {
        try {
            if (widget != null) {
                DJXNativeBridge.destroyWidget(widget!!)
            }
        } catch (error: Throwable) {
            // ignore
        }
        widget = null
        DJXAndroidBridge.emitDrawEvent("close", 0, "", _uO())
        super.onDestroy()
    }
}
