package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * 单集锁集信息。
 */
open class ShortDramaEpisodeUnlockStatusInfo (
		@JsonNotNull
		open var episodeIndex: Number,
		@JsonNotNull
		open var locked: Boolean = false,
		@JsonNotNull
		open var rawData: UTSJSONObject
) : UTSObject()
