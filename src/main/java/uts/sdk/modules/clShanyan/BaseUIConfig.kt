/*
 * Holds optional authorization-page settings in one UTSObject: top-level flags and background
 * media paths, plus one nested item object for each area of the page.
 */
package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSObject

/**
 * Every property defaults to null, so a config can be built with no arguments and filled in by
 * name; the class is open, so subclasses may add settings.
 */
open class BaseUIConfig (
  var authFlagSecure: Boolean? = null, //-是否启用安全模式
  var privacyFlagSecure: Boolean? = null, //-协议页面是否启用安全模式
  var authBGImgPath: String? = null, // 授权页面背景图片，本地路径: file:///
  var authBgGifPath: String? = null, // 授权页面背景Gif，本地路径: file:///
  var authBgVideoPath: String? = null, // 授权页面背景视频，本地路径: file:///
  var isFitsSystemWindows: Boolean? = null, //内容是否随着状态栏和虚拟按键高度调整
  var textSizeIsdp: Boolean? = null, //-是否以独立像素(dp)为单位
  var isViewPortEnabled: Boolean? = null, // 允许 viewPort 解析
  var statusBarConfig: StatusBarItem? = null,
  var systemNavBarConfig: SystemNavBarItem? = null,
  var navBarConfig: NavBarItem? = null,
  var logoConfig: LogoItem? = null,
  var numberConfig: NumberItem? = null,
  var sloganConfig: SLoganItem? = null,
  var loginButtonConfig: LoginButtonItem? = null,
  var privacyConfig: PrivacyItem? = null,
  var dialogThemeConfig: DialogThemeItem? = null
) : UTSObject()
