package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 隐私栏文字的结构：开头、首个连接词与结尾。
 */
open class PrivacyTextItem (
  var privacyTextHead: String? = null, // 开头文字
  var privacyTextFirst: String? = null, // 首个连接文字
  var privacyTextEnd: String? = null // 结尾文字
) : UTSObject()
