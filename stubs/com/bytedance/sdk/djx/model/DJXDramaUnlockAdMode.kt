// Stand-in for the short-drama SDK's unlock ad modes (com.bytedance.sdk.djx): the SDK's own ad,
// or an ad that the app shows itself.
package com.bytedance.sdk.djx.model

enum class DJXDramaUnlockAdMode {
    MODE_COMMON,
    MODE_SPECIFIC
}
