package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSObject

/**
 * 抖推 D 页入口打开选项。
 */
open class ShortDramaHomeOptions (
		/**
	 * 是否展示栏目切换按钮
	 */
		var showChangeBtn: Boolean? = null,
		/**
	 * 是否展示页面标题
	 */
		var showPageTitle: Boolean? = null,
		/**
	 * 是否展示返回按钮
	 */
		var showBackBtn: Boolean? = null,
		/**
	 * 顶部偏移高度
	 */
		var topOffset: Number? = null,
		/**
	 * 首播置顶剧 id
	 */
		var topDramaId: Any? = null,
		/**
	 * 免费集数，默认 1
	 */
		var freeEpisodeCount: Number? = null,
		/**
	 * 锁集触发集数，默认 1
	 */
		var unlockEpisodeCount: Number? = null,
		/**
	 * 锁集广告模式，默认 sdk
	 */
		var unlockAdMode: String? = null
) : UTSObject()
