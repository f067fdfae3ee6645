/*
 * Makes the protected onCreate and onDestroy callable from outside through public open methods
 * that delegate to them directly.
 */
package uts.sdk.modules.ttShortDjx

import android.os.Bundle

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "CONFLICTING_OVERLOADS", "PARAMETER_NAME_CHANGED_ON_OVERRIDE")
open class ShortDramaDrawActivityByJs : ShortDramaDrawActivity() {
    open fun onCreateByJs(savedInstanceState: Bundle?) {
        onCreate(savedInstanceState)
    }
    open fun onDestroyByJs() {
        onDestroy()
    }
}
