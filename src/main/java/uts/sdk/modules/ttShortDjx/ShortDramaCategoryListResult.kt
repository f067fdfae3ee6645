package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * 分类列表结果
 * @property list 分类列表
 * @property extra 双端返回的原始分类列表数据
 */
open class ShortDramaCategoryListResult(
    /**
     * 分类列表
     */
    @JsonNotNull
    var list: UTSArray<ShortDramaCategoryInfo>,
    /**
     * 双端返回的原始分类列表数据
     */
    @JsonNotNull
    var extra: UTSJSONObject,
) : UTSObject()
