/*
 * Hosts the drama detail page in a full-screen FrameLayout. onCreate builds the container and
 * waits for DJXAndroidBridge.prepare, then createDetail reads launch options from the Intent. It
 * builds a widget through DJXNativeBridge and attaches that widget's fragment to the container.
 * The widget stays in a field so onDestroy can release it. Preparation or creation failures are
 * only logged before the activity finishes, and no event is emitted.
 */
package uts.sdk.modules.ttShortDjx

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import io.dcloud.uts.UTSError
import io.dcloud.uts.console

/**
 * 独立短剧详情 Activity。
 */
@Suppress("DEPRECATION")
open class ShortDramaDetailActivity : Activity() {
    private var widget: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val container = FrameLayout(this)
        // This id must match the one passed to attachWidgetFragment, since the widget's fragment
        // is placed into the view with that id.
        container.id = DETAIL_CONTAINER_ID.toInt()
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setContentView(container)

        // Widget creation waits for the prepare success callback, and on failure the page closes
        // without creating anything.
        DJXAndroidBridge.prepare({
            createDetail()
        }, { error ->
            console.log("[tt-short-djx][android] open detail prepare failed: ${error.message}")
            finish()
        })
    }

    private fun createDetail() {
        try {
            val intent = getIntent()

            // A missing or non-numeric dramaId makes toLong below throw, and the catch turns that
            // into finish().
            val dramaIdText = intent.getStringExtra("dramaId") ?: ""
            val startEpisode = intent.getIntExtra("startEpisode", 1)
            // This comes from the unlockEpisodeCount extra and is passed after freeCount in the
            // createDramaDetailWidget call.
            val lockEpisodeCount = intent.getIntExtra("unlockEpisodeCount", 1)

            val freeCount = intent.getIntExtra("freeEpisodeCount", 1)
            val unlockMode = intent.getStringExtra("unlockAdMode") ?: "sdk"

            val hideBack = intent.getBooleanExtra("hideBack", false)
            val hideTopInfo = intent.getBooleanExtra("hideTopInfo", false)
            val hideBottomInfo = intent.getBooleanExtra("hideBottomInfo", false)
            val hideMore = intent.getBooleanExtra("hideMore", false)
            val hideLike = intent.getBooleanExtra("hideLikeButton", false)
            val hideFavor = intent.getBooleanExtra("hideFavorButton", false)
            val hideReward = intent.getBooleanExtra("hideRewardDialog", false)

            // When no offset extra was supplied, -1 is used and passed through unchanged.
            val topOffset = intent.getIntExtra("topOffset", -1)
            val bottomOffset = intent.getIntExtra("bottomOffset", -1)

            console.log("[tt-short-djx][android] create detail dramaId=${dramaIdText}, startEpisode=${startEpisode}, lock=${lockEpisodeCount}, free=${freeCount}, adMode=${unlockMode}, hideTopInfo=${hideTopInfo}")

            widget = DJXNativeBridge.createDramaDetailWidget(
                dramaIdText.toLong(),
                startEpisode,
                freeCount,
                lockEpisodeCount,
                unlockMode,
                hideBack,
                hideTopInfo,
                hideBottomInfo,
                hideMore,
                hideLike,
                hideFavor,
                hideReward,
                topOffset,
                bottomOffset
            )
            if (widget == null) {
                throw UTSError("IDJXWidget is null")
            }
            DJXNativeBridge.attachWidgetFragment(this, DETAIL_CONTAINER_ID.toInt(), widget!!)
        } catch (error: Throwable) {
            console.log("[tt-short-djx][android] create detail failed: $error")
            finish()
        }
    }

    override fun onDestroy() {
        // Errors from destroyWidget are swallowed so the field is still cleared and
        // super.onDestroy always runs.
        try {
            if (widget != null) {
                DJXNativeBridge.destroyWidget(widget!!)
            }
        } catch (error: Throwable) {
            // ignore
        }
        widget = null
        super.onDestroy()
    }
}
