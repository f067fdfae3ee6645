package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 获取分类短剧列表参数
 * @property category 分类名称
 * @property page 页码，可选
 * @property pageSize 分页大小，可选
 * @property order 排序方式，可选
 */
open class ShortDramaCategoryListOptions(
    /**
     * 分类名称
     */
    @JsonNotNull
    var category: String,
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
