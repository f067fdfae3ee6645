package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 一条自定义隐私条款。
 */
open class PrivacyListItem (
  var name: String? = null, // 条款名称
  var url: String? = null, // 条款地址
  var color: String? = null, // 条款颜色
  var content: String? = null // 条款前的连接文字
) : UTSObject()
