package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 查询剧集锁集状态时的入参。
 */
open class ShortDramaEpisodeUnlockStatusOptions (
		@JsonNotNull
		open var dramaId: Any,
		open var freeEpisodeCount: Number? = null
) : UTSObject()
