package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * iOS 授权页配置；Android 端不读取其中内容。
 */
open class AuthIOSUIConfigure : UTSObject()
