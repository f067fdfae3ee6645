package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * 抖推 D 页事件载荷。
 */
open class ShortDramaHomeEvent (
		/**
	 * 事件类型
	 */
		@JsonNotNull
		open var type: String,
		/**
	 * 剧场透传数据
	 */
		open var data: UTSJSONObject? = null,
		/**
	 * 事件码，0 通常表示成功
	 */
		@JsonNotNull
		open var code: Number,
		/**
	 * 事件说明
	 */
		@JsonNotNull
		open var message: String
) : UTSObject()
