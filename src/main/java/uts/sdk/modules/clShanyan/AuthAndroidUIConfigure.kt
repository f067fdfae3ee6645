package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * Android 授权页配置：竖屏与横屏各一份。
 */
open class AuthAndroidUIConfigure (
  var verticalConfig: AndroidUIConfigItem? = null, // 竖屏配置
  var horizontalConfig: AndroidUIConfigItem? = null // 横屏配置
) : UTSObject()
