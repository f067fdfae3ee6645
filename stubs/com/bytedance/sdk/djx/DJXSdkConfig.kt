// Stand-in for the short-drama SDK's start options (com.bytedance.sdk.djx).
package com.bytedance.sdk.djx

class DJXSdkConfig private constructor(@JvmField val options: Map<String, Boolean>) {
    class Builder {
        private val options = LinkedHashMap<String, Boolean>()

        fun debug(value: Boolean) = apply { options["debug"] = value }
        fun newUser(value: Boolean) = apply { options["newUser"] = value }
        fun isFoldDeviceFromOuter(value: Boolean) = apply { options["isFoldDeviceFromOuter"] = value }
        fun isUseSdkInnerFoldDeviceMethod(value: Boolean) = apply { options["isUseSdkInnerFoldDeviceMethod"] = value }
        fun isEnableFoldableScreenAdaptation(value: Boolean) = apply { options["isEnableFoldableScreenAdaptation"] = value }
        fun build() = DJXSdkConfig(options.toMap())
    }
}
