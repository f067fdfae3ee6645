package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 闪验接口回调的统一结果；result 只在取号与登录类接口里有值。
 */
open class CLResultResponse (
  var code: Number? = null, // 结果码
  var message: String? = null, // 结果描述
  var innerCode: Number? = null, // 运营商内部码
  var innerDesc: String? = null, // 运营商内部描述
  var result: ResultData? = null // 结果数据
) : UTSObject()
