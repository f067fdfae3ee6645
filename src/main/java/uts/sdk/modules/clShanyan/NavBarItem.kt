package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 授权页导航栏配置。
 */
open class NavBarItem (
  var navColor: String? = null, // 导航栏颜色
  var navText: String? = null, // 导航栏标题
  var navTextColor: String? = null, // 标题颜色
  var navTextSize: Number? = null, // 标题大小
  var isNavTextBold: Boolean? = null, // 标题是否加粗
  var authNavTransparent: Boolean? = null, // 导航栏是否透明
  var authNavHidden: Boolean? = null, // 导航栏是否隐藏
  var navReturnImgHidden: Boolean? = null, // 返回按钮是否隐藏
  var navReturnImgPath: String? = null, // 返回按钮图片
  var returnBtnWidth: Number? = null, // 返回按钮宽度
  var returnBtnHeight: Number? = null, // 返回按钮高度
  var navReturnBtnOffsetX: Number? = null, // 返回按钮 X 偏移
  var navReturnBtnOffsetY: Number? = null, // 返回按钮 Y 偏移
  var navReturnBtnOffsetRightX: Number? = null // 返回按钮右侧偏移
) : UTSObject()
