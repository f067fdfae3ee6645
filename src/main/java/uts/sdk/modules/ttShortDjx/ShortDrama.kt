package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSJSONObject

/**
 * Each query or page-opening call ends in either its success callback or its fail callback, and a
 * failure carries a ShortDramaError. notifyUnlockAdWillShow, completeUnlock and destroy take no
 * callbacks and return nothing, so they report no result to the caller. getList and
 * getRecommendedList share the same parameter and result types. Every on* listener has a matching
 * off* that takes a callback of the same function type, or null to remove every listener, and
 * onLoad delivers a raw UTSJSONObject rather than a typed event. The ad, draw and unlock events
 * all carry type, code and message, and data may be null.
 */
interface ShortDrama {

    /**
     * 打开短剧详情页
     */
    fun open(options: ShortDramaOpenOptions, success: (() -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 打开短剧双列首页
     */
    fun openHome(options: ShortDramaHomeOptions, success: (() -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 打开短剧沉浸式单列页
     */
    fun openDraw(options: ShortDramaDrawOptions, success: (() -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 获取短剧列表
     */
    fun getList(options: ShortDramaListOptions, success: ((result: ShortDramaListResult) -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 获取推荐短剧列表
     */
    fun getRecommendedList(options: ShortDramaListOptions, success: ((result: ShortDramaListResult) -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 获取短剧分类列表
     */
    fun getCategories(success: ((result: ShortDramaCategoryListResult) -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 获取分类短剧列表
     */
    fun getListByCategory(options: ShortDramaCategoryListOptions, success: ((result: ShortDramaListResult) -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 获取短剧信息
     */
    fun getInfo(options: ShortDramaInfoOptions, success: ((result: ShortDramaListResult) -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 搜索短剧
     */
    fun search(options: ShortDramaSearchOptions, success: ((result: ShortDramaListResult) -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 获取短剧观看记录
     */
    fun getWatchHistory(options: ShortDramaListOptions, success: ((result: ShortDramaListResult) -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 清除短剧观看记录
     */
    fun clearWatchHistory(success: (() -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 获取收藏短剧列表
     */
    fun getFavorites(options: ShortDramaListOptions, success: ((result: ShortDramaListResult) -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 收藏短剧
     */
    fun favorite(options: ShortDramaUserActionOptions, success: (() -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 取消收藏短剧
     */
    fun unfavorite(options: ShortDramaUserActionOptions, success: (() -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 点赞短剧
     */
    fun like(options: ShortDramaUserActionOptions, success: (() -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 取消点赞短剧
     */
    fun unlike(options: ShortDramaUserActionOptions, success: (() -> Unit)?, fail: ((error: ShortDramaError) -> Unit)?)

    /**
     * 获取剧集解锁状态
     */
    fun getEpisodeUnlockStatus(
        options: ShortDramaEpisodeUnlockStatusOptions,
        success: ((result: ShortDramaEpisodeUnlockStatusResult) -> Unit)?,
        fail: ((error: ShortDramaError) -> Unit)?
    )

    /**
     * 通知 SDK 即将展示解锁广告
     */
    fun notifyUnlockAdWillShow(options: NotifyUnlockAdWillShowOptions)

    /**
     * 通知解锁完成并继续播放
     */
    fun completeUnlock(options: CompleteUnlockOptions)

    /**
     * 监听广告事件
     */
    fun onAdEvent(callback: (event: ShortDramaAdEvent) -> Unit)

    /**
     * 取消监听广告事件
     */
    fun offAdEvent(callback: ((event: ShortDramaAdEvent) -> Unit)?)

    /**
     * 监听播放事件
     */
    fun onPlayEvent(callback: (event: ShortDramaPlayEvent) -> Unit)

    /**
     * 取消监听播放事件
     */
    fun offPlayEvent(callback: ((event: ShortDramaPlayEvent) -> Unit)?)

    /**
     * 监听双列事件
     */
    fun onHomeEvent(callback: (event: ShortDramaHomeEvent) -> Unit)

    /**
     * 取消监听双列事件
     */
    fun offHomeEvent(callback: ((event: ShortDramaHomeEvent) -> Unit)?)

    /**
     * 监听单列事件
     */
    fun onDrawEvent(callback: (event: ShortDramaDrawEvent) -> Unit)

    /**
     * 取消监听单列事件
     */
    fun offDrawEvent(callback: ((event: ShortDramaDrawEvent) -> Unit)?)

    /**
     * 监听解锁事件
     */
    fun onUnlockEvent(callback: (event: ShortDramaUnlockEvent) -> Unit)

    /**
     * 取消监听解锁事件
     */
    fun offUnlockEvent(callback: ((event: ShortDramaUnlockEvent) -> Unit)?)

    /**
     * 监听初始化事件
     */
    fun onLoad(callback: (result: UTSJSONObject) -> Unit)

    /**
     * 取消监听初始化事件
     */
    fun offLoad(callback: ((result: UTSJSONObject) -> Unit)?)

    /**
     * 监听错误事件
     */
    fun onError(callback: (error: ShortDramaError) -> Unit)

    /**
     * 取消监听错误事件
     */
    fun offError(callback: ((error: ShortDramaError) -> Unit)?)

    /**
     * 销毁短剧实例
     */
    fun destroy()
}
