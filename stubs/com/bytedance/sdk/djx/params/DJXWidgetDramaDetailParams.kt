// Stand-in for the short-drama SDK's player page parameters (com.bytedance.sdk.djx).
package com.bytedance.sdk.djx.params

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig

class DJXWidgetDramaDetailParams private constructor(
    @JvmField val id: Long,
    @JvmField val index: Int,
    @JvmField val detailConfig: DJXDramaDetailConfig
) {
    companion object {
        @JvmStatic
        fun obtain(id: Long, index: Int, detailConfig: DJXDramaDetailConfig) = DJXWidgetDramaDetailParams(id, index, detailConfig)
    }
}
