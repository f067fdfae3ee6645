// Stand-in for the short-drama SDK's unlock methods (com.bytedance.sdk.djx).
package com.bytedance.sdk.djx.model

enum class DJXDramaUnlockMethod {
    METHOD_AD
}
