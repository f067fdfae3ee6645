// Stand-in for the short-drama SDK's drama hall listener (com.bytedance.sdk.djx).
package com.bytedance.sdk.djx.interfaces.listener

import com.bytedance.sdk.djx.model.DJXDrama

abstract class IDJXDramaHomeListener {
    open fun onItemClick(drama: DJXDrama, map: Map<String, Any?>) {}
}
