// Stand-in for the ad SDK's configuration (com.bytedance.sdk.openadsdk).
package com.bytedance.sdk.openadsdk

class TTAdConfig private constructor(@JvmField val appId: String?, @JvmField val options: Map<String, Any?>) {
    class Builder {
        private var appId: String? = null
        private val options = LinkedHashMap<String, Any?>()

        fun appId(value: String) = apply { appId = value }
        fun appName(value: String) = apply { options["appName"] = value }
        fun allowShowNotify(value: Boolean) = apply { options["allowShowNotify"] = value }
        fun supportMultiProcess(value: Boolean) = apply { options["supportMultiProcess"] = value }
        fun debug(value: Boolean) = apply { options["debug"] = value }
        fun build() = TTAdConfig(appId, options.toMap())
    }
}
