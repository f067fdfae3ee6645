/*
 * JSON-object form of the lookup options: dramaId and dramaIds are open, nullable and start as
 * null.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

@Suppress("invisible_reference", "invisible_member")
open class ShortDramaInfoOptionsJSONObject : UTSJSONObject() {
    open var dramaId: Any? = null
    open var dramaIds: UTSArray<Any?>? = null
}
