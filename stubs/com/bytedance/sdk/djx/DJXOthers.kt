// Stand-in for the short-drama SDK's paging details of a list result (com.bytedance.sdk.djx).
package com.bytedance.sdk.djx

class DJXOthers(@JvmField val total: Int, @JvmField val hasMore: Boolean)
