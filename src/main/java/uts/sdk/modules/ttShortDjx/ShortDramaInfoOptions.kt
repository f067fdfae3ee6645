/*
 * Carries a single dramaId and a dramaIds array, each optional and null by default.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ShortDramaInfoOptions(
	var dramaId: Any? = null,
	var dramaIds: UTSArray<Any?>? = null
) : UTSObject()
