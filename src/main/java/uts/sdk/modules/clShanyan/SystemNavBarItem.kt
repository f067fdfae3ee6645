package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 系统导航栏（虚拟键）配置。
 */
open class SystemNavBarItem (
  var isVirtualKeyTransparent: Boolean? = null, // 授权页虚拟键是否透明
  var isPrivacyVirtualKeyTransparent: Boolean? = null, // 协议页虚拟键是否透明
  var isFullScreen: Boolean? = null, // 授权页是否全屏
  var isPrivacyFullScreen: Boolean? = null, // 协议页是否全屏
  var isBackPressedAvailable: Boolean? = null // 返回键是否可用
) : UTSObject()
