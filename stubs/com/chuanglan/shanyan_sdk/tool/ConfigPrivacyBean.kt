// Stand-in for the one-tap login SDK's extra privacy clause (com.chuanglan.shanyan_sdk).
package com.chuanglan.shanyan_sdk.tool

class ConfigPrivacyBean(val name: String?, val url: String?) {
    var color: Int? = null
        private set
    var midStr: String? = null
        private set

    fun setColor(color: Int) {
        this.color = color
    }

    fun setMidStr(midStr: String) {
        this.midStr = midStr
    }
}
