// Stand-in for the short-drama SDK's unlock confirmation (com.bytedance.sdk.djx): which drama, how
// many episodes from the locked one on, and how.
package com.bytedance.sdk.djx.model

class DJXDramaUnlockInfo(
    @JvmField val dramaId: Long,
    @JvmField val lockSet: Int,
    @JvmField val method: DJXDramaUnlockMethod,
    @JvmField val cancelUnlock: Boolean
)
