package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 状态栏配置。
 */
open class StatusBarItem (
  var statusBarColor: String? = null, // 授权页状态栏颜色
  var privacyStatusBarColor: String? = null, // 协议页状态栏颜色
  var isLightColor: Boolean? = null, // 授权页状态栏是否浅色
  var isPrivacyLightColor: Boolean? = null, // 协议页状态栏是否浅色
  var isStatusBarHidden: Boolean? = null, // 授权页状态栏是否隐藏
  var isPrivacyStatusBarHidden: Boolean? = null // 协议页状态栏是否隐藏
) : UTSObject()
