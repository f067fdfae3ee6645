package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 授权页上的一个自定义控件（TextView、Button 或 ImageView）。
 */
open class WidgetItem (
  var type: String? = null, // 控件类型
  var textContent: String? = null, // 文字
  var textFont: Number? = null, // 文字大小
  var textColor: String? = null, // 文字颜色
  var backgroundColor: String? = null, // 背景颜色
  var backgroundImgPath: String? = null, // 背景图片名称
  var leftOffsetX: Number? = null, // 左边距
  var topOffsetY: Number? = null, // 上边距
  var rightOffsetX: Number? = null, // 右边距
  var bottomOffsetY: Number? = null, // 下边距
  var width: Number? = null, // 宽度
  var height: Number? = null, // 高度
  var isFinish: Boolean? = null, // 点击后是否关闭授权页
  var callback: (() -> Unit)? = null // 点击回调
) : UTSObject()
