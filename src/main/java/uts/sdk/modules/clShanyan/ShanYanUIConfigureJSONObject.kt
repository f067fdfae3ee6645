/*
 * Carries the same two platform configs as the JSON object the JavaScript login method accepts.
 */
package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSJSONObject

class ShanYanUIConfigureJSONObject : UTSJSONObject() {
  var androidConfig: AuthAndroidUIConfigure? = null
  var iOSConfig: AuthIOSUIConfigure? = null
}
