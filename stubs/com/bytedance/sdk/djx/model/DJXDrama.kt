// Stand-in for the short-drama SDK's drama model (com.bytedance.sdk.djx): public fields, as the
// SDK's models have. index is the episode that a player or the watch history has reached.
package com.bytedance.sdk.djx.model

data class DJXDrama(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val coverImage: String,
    @JvmField val desc: String,
    @JvmField val type: String,
    @JvmField val typeId: Int,
    @JvmField val total: Int,
    @JvmField val index: Int = 1
)
