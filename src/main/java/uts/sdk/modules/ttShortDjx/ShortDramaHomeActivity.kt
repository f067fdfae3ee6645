/*
 * Builds a full-screen FrameLayout and waits for DJXAndroidBridge.prepare. It then reads launch
 * options from the intent, creates a native widget through DJXNativeBridge and attaches it into
 * that container. Outcomes are reported through emitHomeEvent as prepareFail, createFail, load or
 * close. Both failure paths finish the activity, and onDestroy releases the stored widget.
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
 * 抖推 D 页独立 Activity，内部创建 IDJXWidget 并挂到 DJXWidgetFragment。
 */
open class ShortDramaHomeActivity : Activity() {
	/**
	 * Kept so onDestroy can release it; stays null until creation returns a widget.
	 */
	private var widget: Any? = null

	override fun onCreate(savedInstanceState: Bundle?) {
	super.onCreate(savedInstanceState)
	val container = FrameLayout(this)
	// The same id is passed to attachWidgetFragment, so the widget's fragment is placed in this
	// container.
	container.id = HOME_CONTAINER_ID.toInt()
	container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
	setContentView(container)
	// Creation waits for the bridge to be ready; if preparing fails, the page reports prepareFail
	// and closes.
	DJXAndroidBridge.prepare(fun() {
	createHome()
	}, fun(error) {
	console.log("[tt-short-djx][android] open home prepare failed: " + error.message)
	DJXAndroidBridge.emitHomeEvent("prepareFail", error.code, error.message, _uO())
	finish()
	})
	}

	private fun createHome() {
	try {
	val intent = getIntent()
	val showChangeBtn = intent.getBooleanExtra("showChangeBtn", true)
	val showPageTitle = intent.getBooleanExtra("showPageTitle", true)
	val showBackBtn = intent.getBooleanExtra("showBackBtn", true)
	val topOffset = intent.getIntExtra("topOffset", 0)
	// Missing extras fall back to defaults: id "0", one free episode, locking from episode 1, ad
	// mode "sdk".
	val topDramaId = intent.getStringExtra("topDramaId") ?: "0"
	val freeEpisodeCount = intent.getIntExtra("freeEpisodeCount", 1)
	val unlockEpisodeCount = intent.getIntExtra("unlockEpisodeCount", 1)
	val unlockAdMode = intent.getStringExtra("unlockAdMode") ?: "sdk"
	console.log("[tt-short-djx][android] create home topDramaId=" + topDramaId + ", free=" + freeEpisodeCount + ", lock=" + unlockEpisodeCount + ", adMode=" + unlockAdMode)
	val nativeWidget = DJXNativeBridge.createDramaHomeWidget(showChangeBtn, showPageTitle, showBackBtn, topOffset, topDramaId, freeEpisodeCount, unlockEpisodeCount, unlockAdMode)
	// Saved before attaching, so a widget whose attach throws is still destroyed in onDestroy.
	widget = nativeWidget
	if (nativeWidget == null) {
	throw UTSError("IDJXWidget is null")
	}
	DJXNativeBridge.attachWidgetFragment(this, HOME_CONTAINER_ID.toInt(), nativeWidget)
	DJXAndroidBridge.emitHomeEvent("load", 0, "", _uO())
	} catch (error: Throwable) {
	console.log("[tt-short-djx][android] create home failed: " + error)
	DJXAndroidBridge.emitHomeEvent("createFail", ERR_NATIVE_PAGE, "create home failed: " + error, _uO())
	finish()
	}
	}

	override fun onDestroy() {
	try {
	val widget = this.widget
	if (widget != null) {
	DJXNativeBridge.destroyWidget(widget)
	}
	} catch (error: Throwable) {
	// 销毁失败不影响页面关闭
	}
	this.widget = null
	// Close is emitted on every destroy, including after prepareFail or createFail.
	DJXAndroidBridge.emitHomeEvent("close", 0, "", _uO())
	super.onDestroy()
	}
}
