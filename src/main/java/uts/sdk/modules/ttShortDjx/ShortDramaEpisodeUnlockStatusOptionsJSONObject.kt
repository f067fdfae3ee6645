/*
 * Carries the required drama id and optional free count for queries.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

/**
 * 查询剧集锁集状态时的入参。
 */
open class ShortDramaEpisodeUnlockStatusOptionsJSONObject : UTSJSONObject() {
	open lateinit var dramaId: Any
	open var freeEpisodeCount: Number? = null
}
