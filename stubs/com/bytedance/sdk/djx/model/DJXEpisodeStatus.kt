// Stand-in for the short-drama SDK's episode lock status (com.bytedance.sdk.djx).
package com.bytedance.sdk.djx.model

class DJXEpisodeStatus(@JvmField val index: Int, @JvmField val isLocked: Boolean)
