package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSObject

/**
 * 短剧列表参数
 * @property page 页码，可选
 * @property pageSize 分页大小，可选
 * @property order 排序方式，可选
 */
open class ShortDramaListOptions(
    /**
     * 页码，可选
     */
    var page: Number? = null,
    /**
     * 分页大小，可选
     */
    var pageSize: Number? = null,
    /**
     * 排序方式，可选
     */
    var order: String? = null,
) : UTSObject()
