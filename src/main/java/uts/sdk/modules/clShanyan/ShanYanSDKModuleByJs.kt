/*
 * Exposes ShanYanSDKModule to JavaScript callers, with each ByJs method forwarding its arguments
 * to the inherited method of the same name without the suffix. Methods that take a callback turn
 * the UTSCallback into a Kotlin function of CLResultResponse. That wrapper is stored in the
 * callback's fnJS, so passing the same callback object again reuses the same function. Responses
 * reach JavaScript through callback.invoke.
 */
package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSCallback

open class ShanYanSDKModuleByJs : ShanYanSDKModule() {

  fun setCallEventUIBlockByJs(callback: UTSCallback) {
    // reuse the cached JS function, or wrap the callback once
    setCallEventUIBlock((callback.fnJS ?: run {
      callback.fnJS = fun(response: CLResultResponse) { callback.invoke(response) }
      // run returns the wrapper it just stored, so the cast below always receives a function on
      // first use.
      callback.fnJS
    }) as (response: CLResultResponse) -> Unit)
  }

  fun setDebugByJs(isDebug: Boolean) {
    setDebug(isDebug)
  }

  fun setAndroidDetailDebugByJs(isAndroidDetailDebug: Boolean) {
    setAndroidDetailDebug(isAndroidDetailDebug)
  }

  /**
   * 设置预登超时时间
   *
   * @param time 单位：毫秒
   */
  fun setTimeOutForPreLoginByJs(time: Number) {
    setTimeOutForPreLogin(time)
  }

  fun finishAuthActivityByJs() {
    finishAuthActivity()
  }

  /**
   * 清理临时缓存
   */
  fun clearScripCacheByJs() {
    clearScripCache()
  }

  fun showShanYanNativeToastByJs(message: String) {
    showShanYanNativeToast(message)
  }

  /**
   * 初始化闪验SDK
   *
   * @param appId 闪验分配的 AppId
   */
  fun initWithAppIdByJs(appId: String, callback: UTSCallback) {
    // The cached value is cast to the function type the inherited method expects, since fnJS
    // itself is not typed as that function.
    initWithAppId(appId, (callback.fnJS ?: run {
      callback.fnJS = fun(response: CLResultResponse) { callback.invoke(response) }
      callback.fnJS
    }) as (response: CLResultResponse) -> Unit)
  }

  /**
   * 判断当前移动网络是否可以正常获取本机号码
   */
  fun getPhoneInfoByJs(callback: UTSCallback) {
    getPhoneInfo((callback.fnJS ?: run {
      callback.fnJS = fun(response: CLResultResponse) { callback.invoke(response) }
      callback.fnJS
    }) as (response: CLResultResponse) -> Unit)
  }

  /**
   * 按页面配置拉起授权页并进行一键登录
   */
  fun quickAuthLoginWithConfigureByJs(configure: ShanYanUIConfigureJSONObject, openLoginAuthCallback: UTSCallback, oneKeyLoginCallback: UTSCallback) {
    // The two platform configs from the JSON object go into a new ShanYanUIConfigure, the type the
    // inherited method takes. Each of the two callbacks is wrapped and cached on its own fnJS.
    quickAuthLoginWithConfigure(ShanYanUIConfigure(configure.androidConfig, configure.iOSConfig), (openLoginAuthCallback.fnJS ?: run {
      openLoginAuthCallback.fnJS = fun(response: CLResultResponse) { openLoginAuthCallback.invoke(response) }
      openLoginAuthCallback.fnJS
    }) as (response: CLResultResponse) -> Unit, (oneKeyLoginCallback.fnJS ?: run {
      oneKeyLoginCallback.fnJS = fun(response: CLResultResponse) { oneKeyLoginCallback.invoke(response) }
      oneKeyLoginCallback.fnJS
    }) as (response: CLResultResponse) -> Unit)
  }

  fun startAuthenticationByJs(callback: UTSCallback) {
    startAuthentication((callback.fnJS ?: run {
      callback.fnJS = fun(response: CLResultResponse) { callback.invoke(response) }
      callback.fnJS
    }) as (response: CLResultResponse) -> Unit)
  }

}
