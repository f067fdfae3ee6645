package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * 剧集锁集状态查询结果。
 */
open class ShortDramaEpisodeUnlockStatusResult (
		@JsonNotNull
		open var list: UTSArray<ShortDramaEpisodeUnlockStatusInfo>,
		@JsonNotNull
		open var extra: UTSJSONObject
) : UTSObject()
