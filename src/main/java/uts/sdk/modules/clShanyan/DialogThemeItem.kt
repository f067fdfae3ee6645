package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 弹窗模式配置。
 */
open class DialogThemeItem (
  var isDialogTheme: Boolean? = null, // 是否以弹窗方式拉起
  var dialogWidth: Number? = null, // 弹窗宽度
  var dialogHeight: Number? = null, // 弹窗高度
  var dialogOffsetX: Number? = null, // 水平偏移
  var dialogOffsetY: Number? = null, // 垂直偏移
  var isDialogBottom: Boolean? = null, // 是否位于底部
  var dialogDimAmount: Number? = null // 背景遮罩透明度
) : UTSObject()
