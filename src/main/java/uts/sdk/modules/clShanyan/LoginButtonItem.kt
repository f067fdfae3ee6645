package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 授权页登录按钮配置。
 */
open class LoginButtonItem (
  var logBtnText: String? = null, // 按钮文字
  var logBtnTextColor: String? = null, // 文字颜色
  var logBtnTextSize: Number? = null, // 文字大小
  var isLogBtnTextBold: Boolean? = null, // 文字是否加粗
  var logBtnBackgroundColor: String? = null, // 背景颜色
  var logBtnBackgroundPath: String? = null, // 背景图片名称
  var logBtnWidth: Number? = null, // 宽度
  var logBtnHeight: Number? = null, // 高度
  var logBtnOffsetX: Number? = null, // 水平偏移
  var logBtnOffsetY: Number? = null, // 距顶部偏移
  var logBtnOffsetBottomY: Number? = null, // 距底部偏移
  var isFinishLoginPage: Boolean? = null // 登录后是否关闭授权页
) : UTSObject()
