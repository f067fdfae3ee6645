/*
 * Pairs the optional Android and iOS authorization-page configs into one UTSObject.
 */
package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

class ShanYanUIConfigure (
  var androidConfig: AuthAndroidUIConfigure? = null, // android 页面配置
  var iOSConfig: AuthIOSUIConfigure? = null // iOS 页面配置
) : UTSObject()
