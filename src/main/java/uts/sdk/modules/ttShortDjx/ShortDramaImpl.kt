/*
 * Implements the ShortDrama API on Android by turning each call into either a named request to
 * DJXAndroidBridge or an explicit Activity launch. Data requests normalize options through
 * ShortDramaParamHelper and pass a method name plus a positional argument array to
 * DJXAndroidBridge.invoke. Raw results are turned into typed results with the bridge's converters.
 * Page-opening methods pack normalized options into Intent extras and start the Activity only from
 * the ready callback of DJXAndroidBridge.prepare. Failures go through emitFailure, which prefers
 * the caller's fail callback and otherwise notifies error listeners. Listeners live in per-type
 * EventStore instances; play, draw, home, ad and unlock listeners are also registered with the
 * bridge, so the off methods can take them back out.
 */
package uts.sdk.modules.ttShortDjx

import android.app.Activity
import android.content.ComponentName
import android.content.Intent

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.toString

/**
 * One instance owns its own listener stores; nothing here is shared between instances except what
 * is handed to DJXAndroidBridge.
 */
open class ShortDramaImpl : ShortDrama {
    private val unlockTasks = UnlockTaskStore()
    /**
     * Load and error listeners stay local: they are fed only by this class (page opens, failures
     * without a fail callback, missing unlock tasks) and are never registered with the bridge.
     */
    private val loadEvents = EventStore<UTSJSONObject>()
    private val errorEvents = EventStore<ShortDramaError>()
    private val playEvents = EventStore<ShortDramaPlayEvent>()
    private val drawEvents = EventStore<ShortDramaDrawEvent>()
    private val homeEvents = EventStore<ShortDramaHomeEvent>()
    private val adEvents = EventStore<ShortDramaAdEvent>()
    private val unlockEvents = EventStore<ShortDramaUnlockEvent>()

    constructor(options: CreateShortDramaOptions?) {
        // A null options object and a missing adSiteId both end up as an empty string, so the site
        // id is configured only when a non-empty value is supplied; otherwise the bridge keeps
        // whatever it already had.
        val adSiteId = options?.adSiteId ?: ""
        if (adSiteId.length > 0) {
            DJXAndroidBridge.configureAdSiteId(adSiteId)
        }
    }

    override fun getList(options: ShortDramaListOptions, success: ((ShortDramaListResult) -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        // The three positional arguments must stay in the order the bridge method expects: page,
        // page size, then an ascending flag. The flag is true for any order except "reverse", so
        // "reverse" sends false and an unset order sends true.
        val params = ShortDramaParamHelper.normalizeList(options)
        DJXAndroidBridge.invoke(
            "requestAllDrama",
            _uA(params.page, params.pageSize, params.order != "reverse"),
            fun(data: Any?, extra: UTSJSONObject) {
                if (success != null) {
                    success(toListResult(data, extra))
                }
            }
            ,
            fun(error: ShortDramaError) {
                emitFailure(error, fail)
            }
        )
    }

    override fun getInfo(options: ShortDramaInfoOptions, success: ((ShortDramaListResult) -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        // The id counts as present only if it is non-null and its base-10 text is non-empty.
        val hasDramaId = options.dramaId != null && ("" + options.dramaId!!.toString(10)).length > 0
        val hasIds = options.dramaIds != null && options.dramaIds!!.length > 0
        // Both an absent dramaId and an absent or empty dramaIds array end in ERR_PARAM, and
        // nothing is sent to the bridge.
        if (!hasDramaId && !hasIds) {
            emitFailure(createError(ERR_PARAM, "dramaId or dramaIds is required"), fail)
            return
        }
        val ids = UTSArray<Any?>()
        // dramaId wins when both are given: dramaId 42 with dramaIds [1, 2] sends only [42].
        if (hasDramaId) {
            ids.push(options.dramaId!!)
        } else {
            val dramaIds = options.dramaIds!!
            var index: Number = 0
            while (index < dramaIds.length) {
                ids.push(dramaIds[index])
                index++
            }
        }
        DJXAndroidBridge.invoke(
            "requestDrama",
            _uA(
                DJXAndroidBridge.toLongList(ids)
            ),
            fun(data: Any?, extra: UTSJSONObject) {
                if (success != null) {
                    success(toListResult(data, extra))
                }
            }
            ,
            fun(error: ShortDramaError) {
                emitFailure(error, fail)
            }
        )
    }

    override fun getRecommendedList(options: ShortDramaListOptions, success: ((ShortDramaListResult) -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        // Only page and pageSize are forwarded; the order from the normalized options is not sent
        // for recommendations.
        val params = ShortDramaParamHelper.normalizeList(options)
        DJXAndroidBridge.invoke(
            "requestAllDramaByRecommend",
            _uA(params.page, params.pageSize),
            fun(data: Any?, extra: UTSJSONObject) {
                if (success != null) {
                    success(toListResult(data, extra))
                }
            }
            ,
            fun(error: ShortDramaError) {
                emitFailure(error, fail)
            }
        )
    }

    override fun getCategories(success: ((ShortDramaCategoryListResult) -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        // The request takes no arguments, so an empty array is passed as the argument list.
        DJXAndroidBridge.invoke(
            "requestDramaCategoryList",
            UTSArray(),
            fun(data: Any?, extra: UTSJSONObject) {
                if (success != null) {
                    success(toCategoryListResult(data, extra))
                }
            }
            ,
            fun(error: ShortDramaError) {
                emitFailure(error, fail)
            }
        )
    }

    override fun getListByCategory(options: ShortDramaCategoryListOptions, success: ((ShortDramaListResult) -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        val params = ShortDramaParamHelper.normalizeCategoryList(options)
        // A null result from the normalizer means the category is missing; the request is refused
        // before reaching the bridge.
        if (params == null) {
            emitFailure(createError(ERR_PARAM, "category is required"), fail)
            return
        }
        // The order flag has the opposite polarity to getList and a numeric type: "reverse" sends
        // 1 here but false in getList.
        DJXAndroidBridge.invoke(
            "requestDramaByCategory",
            // the order is passed as 1 (reverse) or 0
            _uA(params.category, params.page, params.pageSize, if (params.order == "reverse") 1 else 0),
            fun(data: Any?, extra: UTSJSONObject) {
                if (success != null) {
                    success(toListResult(data, extra))
                }
            }
            ,
            fun(error: ShortDramaError) {
                emitFailure(error, fail)
            }
        )
    }

    override fun getWatchHistory(options: ShortDramaListOptions, success: ((ShortDramaListResult) -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        val params = ShortDramaParamHelper.normalizeList(options)
        // History and favorites use the same paging arguments as getRecommendedList and the same
        // drama list conversion.
        DJXAndroidBridge.invoke(
            "getDramaHistory",
            _uA(params.page, params.pageSize),
            fun(data: Any?, extra: UTSJSONObject) {
                if (success != null) {
                    success(toListResult(data, extra))
                }
            }
            ,
            fun(error: ShortDramaError) {
                emitFailure(error, fail)
            }
        )
    }

    override fun getFavorites(options: ShortDramaListOptions, success: ((ShortDramaListResult) -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        val params = ShortDramaParamHelper.normalizeList(options)
        DJXAndroidBridge.invoke(
            "getFavorList",
            _uA(params.page, params.pageSize),
            fun(data: Any?, extra: UTSJSONObject) {
                if (success != null) {
                    success(toListResult(data, extra))
                }
            }
            ,
            fun(error: ShortDramaError) {
                emitFailure(error, fail)
            }
        )
    }

    override fun clearWatchHistory(success: (() -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        DJXAndroidBridge.invoke(
            "clearDramaHistory",
            UTSArray(),
            fun(data: Any?, extra: UTSJSONObject) {
                // The bridge's data and extra values are ignored; success only signals completion.
                if (success != null) {
                    success()
                }
            }
            ,
            fun(error: ShortDramaError) {
                emitFailure(error, fail)
            }
        )
    }

    override fun getEpisodeUnlockStatus(options: ShortDramaEpisodeUnlockStatusOptions, success: ((ShortDramaEpisodeUnlockStatusResult) -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        val params = ShortDramaParamHelper.normalizeEpisodeUnlockStatus(options)
        if (params == null) {
            emitFailure(createError(ERR_PARAM, "dramaId is required"), fail)
            return
        }
        // Arguments are dramaId followed by freeEpisodeCount, typed as Any? so mixed values fit
        // one array.
        DJXAndroidBridge.invoke(
            "getEpisodesStatus",
            _uA<Any?>(params.dramaId, params.freeEpisodeCount),
            fun(data: Any?, extra: UTSJSONObject) {
                if (success != null) {
                    // Raw status data is converted by the bridge, and the bridge's extra object is
                    // passed through unchanged.
                    success(ShortDramaEpisodeUnlockStatusResult(DJXAndroidBridge.toEpisodeUnlockStatusList(data), extra))
                }
            }
            ,
            fun(error: ShortDramaError) {
                emitFailure(error, fail)
            }
        )
    }

    override fun like(options: ShortDramaUserActionOptions, success: (() -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        // Like and unlike both call likeEpisode and differ only in the enabled flag; favorite and
        // unfavorite do the same with favorDrama.
        updateUserAction("likeEpisode", true, options, success, fail)
    }

    override fun unlike(options: ShortDramaUserActionOptions, success: (() -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        updateUserAction("likeEpisode", false, options, success, fail)
    }

    override fun favorite(options: ShortDramaUserActionOptions, success: (() -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        updateUserAction("favorDrama", true, options, success, fail)
    }

    override fun unfavorite(options: ShortDramaUserActionOptions, success: (() -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        updateUserAction("favorDrama", false, options, success, fail)
    }

    override fun search(options: ShortDramaSearchOptions, success: ((ShortDramaListResult) -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        // The keyword is validated by the normalizer; null means it is missing, and the request
        // stops here.
        val params = ShortDramaParamHelper.normalizeSearch(options)
        if (params == null) {
            emitFailure(createError(ERR_PARAM, "keyword is required"), fail)
            return
        }
        DJXAndroidBridge.invoke(
            "searchDrama",
            _uA<Any?>(params.keyword, params.fuzzy, params.page, params.pageSize),
            fun(data: Any?, extra: UTSJSONObject) {
                if (success != null) {
                    success(toListResult(data, extra))
                }
            }
            ,
            fun(error: ShortDramaError) {
                emitFailure(error, fail)
            }
        )
    }

    override fun open(options: ShortDramaOpenOptions, success: (() -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        val params = ShortDramaParamHelper.normalizeOpen(options)
        if (params == null) {
            emitFailure(createError(ERR_PARAM, "dramaId is required"), fail)
            return
        }
        // The Activity is looked up before any bridge preparation, so a missing Activity fails at
        // once with ERR_CONTEXT.
        val activity = UTSAndroid.getUniActivity()
        if (activity == null) {
            emitFailure(createError(ERR_CONTEXT, "current Activity not found"), fail)
            return
        }
        val intent = Intent()
        // The target Activity is addressed by class name inside the app's own package, so renaming
        // or moving that class requires changing this string.
        intent.setComponent(ComponentName(activity.getPackageName(), "uts.sdk.modules.ttShortDjx.ShortDramaDetailActivity"))
        intent.putExtra("dramaId", params.dramaId)
        // Number fields are narrowed with toInt so each extra is stored as an int; fractional
        // values are truncated, e.g. 2.9 becomes 2.
        intent.putExtra("startEpisode", params.startEpisode.toInt())
        intent.putExtra("unlockEpisodeCount", params.unlockEpisodeCount.toInt())
        intent.putExtra("freeEpisodeCount", params.freeEpisodeCount.toInt())
        intent.putExtra("unlockAdMode", params.unlockAdMode)
        intent.putExtra("hideBack", params.hideBack)
        intent.putExtra("hideTopInfo", params.hideTopInfo)
        intent.putExtra("hideBottomInfo", params.hideBottomInfo)
        intent.putExtra("hideMore", params.hideMore)
        intent.putExtra("hideLikeButton", params.hideLikeButton)
        intent.putExtra("hideFavorButton", params.hideFavorButton)
        intent.putExtra("hideRewardDialog", params.hideRewardDialog)
        intent.putExtra("topOffset", params.topOffset.toInt())
        intent.putExtra("bottomOffset", params.bottomOffset.toInt())
        // The Activity is started only after the bridge reports it is ready. A preparation failure
        // goes to the second callback and never reaches startActivity.
        DJXAndroidBridge.prepare(fun() {
            try {
                activity.startActivity(intent)
                // The load event and success run only if startActivity returned without throwing.
                // Load listeners hear of the page before the caller's success callback does.
                loadEvents.emit(_uO("type" to "detail"))
                if (success != null) {
                    success()
                }
            }
            catch (error: Throwable) {
                // The exception's text is appended to the message. Because success is called
                // inside the try block, an exception thrown by success is also reported here as an
                // open failure.
                emitFailure(createError(ERR_NATIVE_PAGE, "open detail failed: " + error), fail)
            }
        }
        , fun(error: ShortDramaError) {
            emitFailure(error, fail)
        })
    }

    override fun openDraw(options: ShortDramaDrawOptions, success: (() -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        // Unlike open, there is no required-field check; the normalized draw options are used as
        // returned.
        val params = ShortDramaParamHelper.normalizeDraw(options)
        val activity = UTSAndroid.getUniActivity()
        if (activity == null) {
            emitFailure(createError(ERR_CONTEXT, "current Activity not found"), fail)
            return
        }
        val intent = Intent()
        intent.setComponent(ComponentName(activity.getPackageName(), "uts.sdk.modules.ttShortDjx.ShortDramaDrawActivity"))
        intent.putExtra("channelType", params.channelType)
        intent.putExtra("hideChannelName", params.hideChannelName)
        intent.putExtra("hideDramaInfo", params.hideDramaInfo)
        intent.putExtra("hideDramaEnter", params.hideDramaEnter)
        intent.putExtra("enableRefresh", params.enableRefresh)
        intent.putExtra("hideClose", params.hideClose)
        // Numeric options are narrowed to int extras here as in open.
        intent.putExtra("dramaFree", params.dramaFree.toInt())
        intent.putExtra("topDramaId", params.topDramaId)
        intent.putExtra("freeEpisodeCount", params.freeEpisodeCount.toInt())
        intent.putExtra("unlockEpisodeCount", params.unlockEpisodeCount.toInt())
        intent.putExtra("unlockAdMode", params.unlockAdMode)
        DJXAndroidBridge.prepare(fun() {
            try {
                activity.startActivity(intent)
                loadEvents.emit(_uO("type" to "draw"))
                if (success != null) {
                    success()
                }
            }
            catch (error: Throwable) {
                emitFailure(createError(ERR_NATIVE_PAGE, "open draw failed: " + error), fail)
            }
        }
        , fun(error: ShortDramaError) {
            emitFailure(error, fail)
        })
    }

    override fun openHome(options: ShortDramaHomeOptions, success: (() -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        // Home options need no required field either, so the only early failure is a missing
        // Activity.
        val params = ShortDramaParamHelper.normalizeHome(options)
        val activity = UTSAndroid.getUniActivity()
        if (activity == null) {
            emitFailure(createError(ERR_CONTEXT, "current Activity not found"), fail)
            return
        }
        val intent = Intent()
        intent.setComponent(ComponentName(activity.getPackageName(), "uts.sdk.modules.ttShortDjx.ShortDramaHomeActivity"))
        intent.putExtra("showChangeBtn", params.showChangeBtn)
        intent.putExtra("showPageTitle", params.showPageTitle)
        intent.putExtra("showBackBtn", params.showBackBtn)
        intent.putExtra("topOffset", params.topOffset.toInt())
        intent.putExtra("topDramaId", params.topDramaId)
        intent.putExtra("freeEpisodeCount", params.freeEpisodeCount.toInt())
        intent.putExtra("unlockEpisodeCount", params.unlockEpisodeCount.toInt())
        intent.putExtra("unlockAdMode", params.unlockAdMode)
        // Launch, load event type "home" and error handling follow the same sequence as open and
        // openDraw.
        DJXAndroidBridge.prepare(fun() {
            try {
                activity.startActivity(intent)
                loadEvents.emit(_uO("type" to "home"))
                if (success != null) {
                    success()
                }
            }
            catch (error: Throwable) {
                emitFailure(createError(ERR_NATIVE_PAGE, "open home failed: " + error), fail)
            }
        }
        , fun(error: ShortDramaError) {
            emitFailure(error, fail)
        })
    }

    override fun notifyUnlockAdWillShow(options: NotifyUnlockAdWillShowOptions) {
        // The bridge returns false when no matching unlock task is pending. Since this method
        // takes no fail callback, the error always goes to the error listeners.
        if (!DJXAndroidBridge.notifyUnlockAdWillShow(options)) {
            emitError(ERR_UNLOCK_TASK_NOT_FOUND, "unlock task not found")
        }
    }

    override fun completeUnlock(options: CompleteUnlockOptions) {
        // Same rule as notifyUnlockAdWillShow: a false return becomes ERR_UNLOCK_TASK_NOT_FOUND on
        // the error listeners.
        if (!DJXAndroidBridge.completeUnlock(options)) {
            emitError(ERR_UNLOCK_TASK_NOT_FOUND, "unlock task not found")
        }
    }

    /**
     * Each off method is given null, which clears the local store and takes this instance's
     * listeners, and no other instance's, out of the bridge.
     */
    override fun destroy() {
        unlockTasks.clear()
        // Load and error listeners are only local, so these two calls touch only this instance's
        // stores.
        offLoad(null)
        offError(null)
        offPlayEvent(null)
        offDrawEvent(null)
        offHomeEvent(null)
        offAdEvent(null)
        offUnlockEvent(null)
    }

    private fun createError(code: Number, message: String): ShortDramaError {
        return ShortDramaError(code, message)
    }

    private fun toListResult(data: Any?, extra: UTSJSONObject): ShortDramaListResult {
        // Both the list and category results keep the bridge's extra object unchanged alongside
        // the converted items.
        return ShortDramaListResult(DJXAndroidBridge.toDramaList(data), extra)
    }

    private fun toCategoryListResult(data: Any?, extra: UTSJSONObject): ShortDramaCategoryListResult {
        // Category names arrive from the bridge as a string list. Each entry gets its position as
        // the index field, so ["A", "B"] yields A with index 0 and B with index 1.
        val values = DJXAndroidBridge.toStringList(data)
        val categories = UTSArray<ShortDramaCategoryInfo>()
        var index: Number = 0
        while (index < values.length) {
            categories.push(ShortDramaCategoryInfo(values[index], _uO("index" to index)))
            index++
        }
        return ShortDramaCategoryListResult(categories, extra)
    }

    /**
     * Shared by like, unlike, favorite and unfavorite; the bridge method name and enabled flag
     * select the action. The arguments are dramaId, episode and enabled.
     */
    private fun updateUserAction(method: String, enabled: Boolean, options: ShortDramaUserActionOptions, success: (() -> Unit)?, fail: ((ShortDramaError) -> Unit)?) {
        val params = ShortDramaParamHelper.normalizeUserAction(options)
        if (params == null) {
            emitFailure(createError(ERR_PARAM, "dramaId is required"), fail)
            return
        }
        DJXAndroidBridge.invoke(
            method,
            _uA<Any?>(params.dramaId, params.episode, enabled),
            fun(data: Any?, extra: UTSJSONObject) {
                if (success != null) {
                    success()
                }
            }
            ,
            fun(error: ShortDramaError) {
                emitFailure(error, fail)
            }
        )
    }

    /**
     * Each failure goes to exactly one place: the caller's fail callback if one was given,
     * otherwise every error listener. A caller that passes fail never triggers onError listeners
     * for that call.
     */
    private fun emitFailure(err: ShortDramaError, fail: ((ShortDramaError) -> Unit)?) {
        if (fail != null) {
            fail(err)
            return
        }
        errorEvents.emit(err)
    }

    /**
     * Used where there is no per-call fail callback, so the error can only reach listeners.
     */
    private fun emitError(code: Number, message: String) {
        errorEvents.emit(createError(code, message))
    }

    override fun onLoad(callback: (UTSJSONObject) -> Unit) {
        loadEvents.add(callback)
    }

    override fun offLoad(callback: ((UTSJSONObject) -> Unit)?) {
        loadEvents.remove(callback)
    }

    override fun onError(callback: (ShortDramaError) -> Unit) {
        errorEvents.add(callback)
    }

    override fun offError(callback: ((ShortDramaError) -> Unit)?) {
        errorEvents.remove(callback)
    }

    /**
     * The callback is stored locally as well as registered with the bridge. The local copy is the
     * record the off methods use to find this instance's bridge registrations.
     */
    override fun onPlayEvent(callback: (ShortDramaPlayEvent) -> Unit) {
        playEvents.add(callback)
        DJXAndroidBridge.addPlayCallback(callback)
    }

    /**
     * A null callback removes every listener of this instance from both the local store and the
     * bridge.
     */
    override fun offPlayEvent(callback: ((ShortDramaPlayEvent) -> Unit)?) {
        (if (callback == null) playEvents.callbacks else _uA(callback)).forEach { DJXAndroidBridge.removePlayCallback(it) }
        // The bridge removals read the store's callbacks before this line runs, so a null argument
        // can still see every listener this instance registered before the store itself is
        // updated.
        playEvents.remove(callback)
    }

    override fun onDrawEvent(callback: (ShortDramaDrawEvent) -> Unit) {
        drawEvents.add(callback)
        DJXAndroidBridge.addDrawCallback(callback)
    }

    override fun offDrawEvent(callback: ((ShortDramaDrawEvent) -> Unit)?) {
        (if (callback == null) drawEvents.callbacks else _uA(callback)).forEach { DJXAndroidBridge.removeDrawCallback(it) }
        // Removal keeps the same order as offPlayEvent: bridge first, from the stored list, then
        // the local store.
        drawEvents.remove(callback)
    }

    override fun onHomeEvent(callback: (ShortDramaHomeEvent) -> Unit) {
        homeEvents.add(callback)
        DJXAndroidBridge.addHomeCallback(callback)
    }

    override fun offHomeEvent(callback: ((ShortDramaHomeEvent) -> Unit)?) {
        (if (callback == null) homeEvents.callbacks else _uA(callback)).forEach { DJXAndroidBridge.removeHomeCallback(it) }
        // Home listeners are removed from the bridge first, then from the local store, in the same
        // order as the other event types.
        homeEvents.remove(callback)
    }

    override fun onAdEvent(callback: (ShortDramaAdEvent) -> Unit) {
        adEvents.add(callback)
        DJXAndroidBridge.addAdCallback(callback)
    }

    override fun offAdEvent(callback: ((ShortDramaAdEvent) -> Unit)?) {
        (if (callback == null) adEvents.callbacks else _uA(callback)).forEach { DJXAndroidBridge.removeAdCallback(it) }
        // Ad listeners follow the same bridge-then-store removal order.
        adEvents.remove(callback)
    }

    override fun onUnlockEvent(callback: (ShortDramaUnlockEvent) -> Unit) {
        // Registered in both places like the other bridge-backed event types; destroy relies on
        // this pairing to detach them.
        unlockEvents.add(callback)
        DJXAndroidBridge.addUnlockCallback(callback)
    }

    override fun offUnlockEvent(callback: ((ShortDramaUnlockEvent) -> Unit)?) {
        (if (callback == null) unlockEvents.callbacks else _uA(callback)).forEach { DJXAndroidBridge.removeUnlockCallback(it) }
        // This is the last removal destroy performs; unlock listeners follow the same
        // bridge-then-store order.
        unlockEvents.remove(callback)
    }
}
