package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * short-drama 统一业务错误对象。
 */
open class ShortDramaError (
		/**
	 * 业务错误码
	 */
		@JsonNotNull
		open var code: Number,
		/**
	 * 业务错误信息
	 */
		@JsonNotNull
		open var message: String,
		/**
	 * 可选补充信息
	 */
		open var detail: UTSJSONObject? = null
) : UTSObject()
