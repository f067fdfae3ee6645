// Stand-in for the short-drama SDK's reward result (com.bytedance.sdk.djx): whether the app's own
// unlock ad earned its reward.
package com.bytedance.sdk.djx

class DJXRewardAdResult(@JvmField val isVerify: Boolean, @JvmField val extra: Map<String, Any>)
