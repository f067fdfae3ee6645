/*
 * Exposes the protected onCreate and onDestroy callbacks as public methods for callers.
 */
package uts.sdk.modules.ttShortDjx

import android.os.Bundle

/**
 * 对外暴露 Activity 生命周期方法的入口。
 */
open class ShortDramaHomeActivityByJs : ShortDramaHomeActivity() {
	fun onCreateByJs(savedInstanceState: Bundle?) {
	onCreate(savedInstanceState)
	}

	fun onDestroyByJs() {
	onDestroy()
	}
}
