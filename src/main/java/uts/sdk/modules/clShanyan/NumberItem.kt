package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 授权页号码栏配置。
 */
open class NumberItem (
  var numberColor: String? = null, // 号码颜色
  var numberSize: Number? = null, // 号码字体大小
  var isNumberBold: Boolean? = null, // 号码是否加粗
  var numFieldWidth: Number? = null, // 号码栏宽度
  var numFieldHeight: Number? = null, // 号码栏高度
  var numFieldOffsetX: Number? = null, // 水平偏移
  var numFieldOffsetY: Number? = null, // 距顶部偏移
  var numFieldOffsetBottomY: Number? = null // 距底部偏移
) : UTSObject()
