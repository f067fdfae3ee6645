package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 取号与登录结果；token 来自登录与认证，其余来自预取号。
 */
open class ResultData (
  var token: String? = null, // 换取手机号用的 token
  var operator: String? = null, // 运营商
  var protocolName: String? = null, // 运营商协议名称
  var protocolUrl: String? = null // 运营商协议地址
) : UTSObject()
