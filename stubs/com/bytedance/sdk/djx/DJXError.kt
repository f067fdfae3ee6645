// Stand-in for the short-drama SDK's error (com.bytedance.sdk.djx).
package com.bytedance.sdk.djx

class DJXError(@JvmField val code: Int, @JvmField val msg: String) {
    override fun toString(): String = "DJXError(code=$code, msg=$msg)"
}
