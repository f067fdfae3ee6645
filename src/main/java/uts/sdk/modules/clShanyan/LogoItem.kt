package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * 授权页 logo 配置。
 */
open class LogoItem (
  var logoImgPath: String? = null, // logo 图片名称
  var logoWidth: Number? = null, // 宽度
  var logoHeight: Number? = null, // 高度
  var logoOffsetX: Number? = null, // 水平偏移
  var logoOffsetY: Number? = null, // 距顶部偏移
  var logoOffsetBottomY: Number? = null, // 距底部偏移
  var logoHidden: Boolean? = null // 是否隐藏
) : UTSObject()
