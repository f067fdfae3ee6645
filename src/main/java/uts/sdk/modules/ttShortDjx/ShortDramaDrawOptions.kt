package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSObject

/**
 * 抖推 D 页开放选项。
 */
open class ShortDramaDrawOptions (
		/**
	 * 频道类型
	 */
		var channelType: String? = null,
		/**
	 * 隐藏频道入口
	 */
		var hideChannelName: Boolean? = null,
		/**
	 * 隐藏剧信息浮层
	 */
		var hideDramaInfo: Boolean? = null,
		/**
	 * 隐藏推荐剧单
	 */
		var hideDramaEnter: Boolean? = null,
		/**
	 * 启用顶部刷新
	 */
		var enableRefresh: Boolean? = null,
		/**
	 * 隐藏关闭按钮
	 */
		var hideClose: Boolean? = null,
		/**
	 * 免费集数
	 */
		var dramaFree: Number? = null,
		/**
	 * 指定首播置顶剧 id
	 */
		var topDramaId: Any? = null,
		/**
	 * 免费集数快捷字段
	 */
		var freeEpisodeCount: Number? = null,
		/**
	 * 锁集触发集数快捷字段
	 */
		var unlockEpisodeCount: Number? = null,
		/**
	 * 锁集广告模式
	 */
		var unlockAdMode: String? = null
) : UTSObject()
