package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 授权页 slogan 配置。
 */
open class SLoganItem (
  var sloganTextColor: String? = null, // 文字颜色
  var sloganTextSize: Number? = null, // 文字大小
  var isSloganTextBold: Boolean? = null, // 是否加粗
  var sloganOffsetX: Number? = null, // 水平偏移
  var sloganOffsetY: Number? = null, // 距顶部偏移
  var sloganOffsetBottomY: Number? = null, // 距底部偏移
  var sloganHidden: Boolean? = null // 是否隐藏
) : UTSObject()
