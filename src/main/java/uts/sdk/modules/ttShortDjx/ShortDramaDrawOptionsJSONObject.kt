package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

/**
 * 抖推 D 页开放选项。
 */
open class ShortDramaDrawOptionsJSONObject : UTSJSONObject() {
	/**
	 * 频道类型
	 */
	open var channelType: String? = null
	/**
	 * 免费集数
	 */
	open var dramaFree: Number? = null
	/**
	 * 启用顶部刷新
	 */
	open var enableRefresh: Boolean? = null
	/**
	 * 免费集数快捷字段
	 */
	open var freeEpisodeCount: Number? = null
	/**
	 * 隐藏频道入口
	 */
	open var hideChannelName: Boolean? = null
	/**
	 * 隐藏关闭按钮
	 */
	open var hideClose: Boolean? = null
	/**
	 * 隐藏推荐剧单
	 */
	open var hideDramaEnter: Boolean? = null
	/**
	 * 隐藏剧信息浮层
	 */
	open var hideDramaInfo: Boolean? = null
	/**
	 * 指定首播置顶剧 id
	 */
	open var topDramaId: Any? = null
	/**
	 * 锁集广告模式
	 */
	open var unlockAdMode: String? = null
	/**
	 * 锁集触发集数快捷字段
	 */
	open var unlockEpisodeCount: Number? = null
}
