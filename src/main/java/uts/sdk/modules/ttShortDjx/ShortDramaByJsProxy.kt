/*
 * Exposes a ShortDrama instance to JavaScript callers by adapting each call. Every ByJs method
 * copies the fields of a JSON-shaped options object, by position, into the matching typed options
 * constructor. It turns each UTSCallback into a Kotlin function and calls the same-named
 * ShortDrama method with both. Results and errors come back only through those callbacks. The
 * adapting function is cached in each callback's fnJS field, so every method given the same
 * UTSCallback passes ShortDrama the same function object. That is how the on/off listener pairs
 * end up handing over identical functions.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * Wraps one ShortDrama and adds no logic beyond building options and adapting callbacks. How often
 * callbacks fire, on which thread, and what happens on bad input are all decided by ShortDrama.
 */
class ShortDramaByJsProxy(ins: ShortDrama) {
    /**
     * Assigned once in init from the constructor argument, so it is set before any method can run.
     * If it were reassigned later, listeners already registered would stay with the earlier
     * instance, since nothing here moves them.
     */
    lateinit var __instance: ShortDrama

    init {
        this.__instance = ins
    }

    /**
     * The three values go into ShortDramaListOptions positionally as page, pageSize, order. Their
     * order here must track the constructor's parameter order.
     */
    fun getListByJs(options: ShortDramaListOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        this.__instance.getList(ShortDramaListOptions(options.page, options.pageSize, options.order), if (success != null) {
            // This wrapper forwards the typed result to the JS callback unchanged. It is built on
            // every call but kept only when the callback has no cached fnJS yet.
            val _arrowFunctionWrapper: (result: ShortDramaListResult) -> Unit = { result ->
                success.invoke(result)
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                // fnJS is read back after assignment and cast to the function type getList
                // expects, and the generic parameter is not checked at run time. The cache belongs
                // to the callback, not the method, so whichever method first wraps a given
                // UTSCallback fixes the function later methods receive for it.
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as (result: ShortDramaListResult) -> Unit
        } else {
            // An absent success callback reaches getList as null rather than as a no-op function.
            null
        }, if (fail != null) {
            // The failure path uses the same caching scheme and forwards a ShortDramaError to the
            // JS fail callback.
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    /**
     * Only dramaId and dramaIds are forwarded, yet success still receives a ShortDramaListResult,
     * the same shape as the list queries.
     */
    fun getInfoByJs(options: ShortDramaInfoOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        this.__instance.getInfo(ShortDramaInfoOptions(options.dramaId, options.dramaIds), if (success != null) {
            val _arrowFunctionWrapper: (result: ShortDramaListResult) -> Unit = { result ->
                success.invoke(result)
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as (result: ShortDramaListResult) -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    /**
     * Same flow as getListByJs with identical option fields, sent to getRecommendedList.
     */
    fun getRecommendedListByJs(options: ShortDramaListOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        this.__instance.getRecommendedList(ShortDramaListOptions(options.page, options.pageSize, options.order), if (success != null) {
            val _arrowFunctionWrapper: (result: ShortDramaListResult) -> Unit = { result ->
                success.invoke(result)
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as (result: ShortDramaListResult) -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    /**
     * Takes no options, and only the two callbacks are adapted. Success receives a
     * ShortDramaCategoryListResult.
     */
    fun getCategoriesByJs(success: UTSCallback?, fail: UTSCallback?): Unit {
        this.__instance.getCategories(if (success != null) {
            val _arrowFunctionWrapper: (result: ShortDramaCategoryListResult) -> Unit = { result ->
                success.invoke(result)
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as (result: ShortDramaCategoryListResult) -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    fun getListByCategoryByJs(options: ShortDramaCategoryListOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        // category is the first constructor argument, ahead of the paging fields page, pageSize
        // and order.
        this.__instance.getListByCategory(ShortDramaCategoryListOptions(options.category, options.page, options.pageSize, options.order), if (success != null) {
            val _arrowFunctionWrapper: (result: ShortDramaListResult) -> Unit = { result ->
                success.invoke(result)
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as (result: ShortDramaListResult) -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    /**
     * Reuses ShortDramaListOptions, so watch history pages with the same page, pageSize and order
     * fields as the main list.
     */
    fun getWatchHistoryByJs(options: ShortDramaListOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        this.__instance.getWatchHistory(ShortDramaListOptions(options.page, options.pageSize, options.order), if (success != null) {
            val _arrowFunctionWrapper: (result: ShortDramaListResult) -> Unit = { result ->
                success.invoke(result)
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as (result: ShortDramaListResult) -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    /**
     * Pages favorites with the same three fields, through getFavorites.
     */
    fun getFavoritesByJs(options: ShortDramaListOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        this.__instance.getFavorites(ShortDramaListOptions(options.page, options.pageSize, options.order), if (success != null) {
            val _arrowFunctionWrapper: (result: ShortDramaListResult) -> Unit = { result ->
                success.invoke(result)
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as (result: ShortDramaListResult) -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    /**
     * Sends no options, and success takes no argument.
     */
    fun clearWatchHistoryByJs(success: UTSCallback?, fail: UTSCallback?): Unit {
        this.__instance.clearWatchHistory(if (success != null) {
            // The success wrapper has no parameter and invokes the JS function with no arguments,
            // so JS receives no result object.
            val _arrowFunctionWrapper: () -> Unit = {
                success.invoke()
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as () -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    fun getEpisodeUnlockStatusByJs(options: ShortDramaEpisodeUnlockStatusOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        // Only dramaId and freeEpisodeCount are forwarded, in that order. Success receives a
        // ShortDramaEpisodeUnlockStatusResult.
        this.__instance.getEpisodeUnlockStatus(ShortDramaEpisodeUnlockStatusOptions(options.dramaId, options.freeEpisodeCount), if (success != null) {
            val _arrowFunctionWrapper: (result: ShortDramaEpisodeUnlockStatusResult) -> Unit = { result ->
                success.invoke(result)
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as (result: ShortDramaEpisodeUnlockStatusResult) -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    /**
     * like, unlike, favorite and unfavorite all build ShortDramaUserActionOptions from dramaId and
     * episode, and each reports success through a no-argument callback.
     */
    fun likeByJs(options: ShortDramaUserActionOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        this.__instance.like(ShortDramaUserActionOptions(options.dramaId, options.episode), if (success != null) {
            val _arrowFunctionWrapper: () -> Unit = {
                success.invoke()
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as () -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    /**
     * Mirror of likeByJs with the same two fields, sent to unlike.
     */
    fun unlikeByJs(options: ShortDramaUserActionOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        this.__instance.unlike(ShortDramaUserActionOptions(options.dramaId, options.episode), if (success != null) {
            val _arrowFunctionWrapper: () -> Unit = {
                success.invoke()
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as () -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    /**
     * Same options as likeByJs, sent to favorite.
     */
    fun favoriteByJs(options: ShortDramaUserActionOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        this.__instance.favorite(ShortDramaUserActionOptions(options.dramaId, options.episode), if (success != null) {
            val _arrowFunctionWrapper: () -> Unit = {
                success.invoke()
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as () -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    /**
     * Same options as favoriteByJs, sent to unfavorite.
     */
    fun unfavoriteByJs(options: ShortDramaUserActionOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        this.__instance.unfavorite(ShortDramaUserActionOptions(options.dramaId, options.episode), if (success != null) {
            val _arrowFunctionWrapper: () -> Unit = {
                success.invoke()
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as () -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    fun searchByJs(options: ShortDramaSearchOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        // ShortDramaSearchOptions takes keyword and fuzzy before page and pageSize, and it is
        // built without an order field, unlike the list options.
        this.__instance.search(ShortDramaSearchOptions(options.keyword, options.fuzzy, options.page, options.pageSize), if (success != null) {
            val _arrowFunctionWrapper: (result: ShortDramaListResult) -> Unit = { result ->
                success.invoke(result)
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as (result: ShortDramaListResult) -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    fun openByJs(options: ShortDramaOpenOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        // Fourteen fields are copied positionally, from dramaId through bottomOffset. A field
        // added to ShortDramaOpenOptions must be inserted at the matching position here.
        this.__instance.open(ShortDramaOpenOptions(options.dramaId, options.startEpisode, options.unlockEpisodeCount, options.freeEpisodeCount, options.unlockAdMode, options.hideBack, options.hideTopInfo, options.hideBottomInfo, options.hideMore, options.hideLikeButton, options.hideFavorButton, options.hideRewardDialog, options.topOffset, options.bottomOffset), if (success != null) {
            val _arrowFunctionWrapper: () -> Unit = {
                success.invoke()
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as () -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    fun openDrawByJs(options: ShortDramaDrawOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        // Eleven fields are copied positionally. Here freeEpisodeCount comes before
        // unlockEpisodeCount, the reverse of the order used for ShortDramaOpenOptions.
        this.__instance.openDraw(ShortDramaDrawOptions(options.channelType, options.hideChannelName, options.hideDramaInfo, options.hideDramaEnter, options.enableRefresh, options.hideClose, options.dramaFree, options.topDramaId, options.freeEpisodeCount, options.unlockEpisodeCount, options.unlockAdMode), if (success != null) {
            val _arrowFunctionWrapper: () -> Unit = {
                success.invoke()
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as () -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    fun openHomeByJs(options: ShortDramaHomeOptionsJSONObject, success: UTSCallback?, fail: UTSCallback?): Unit {
        // Eight fields are copied positionally, from showChangeBtn through unlockAdMode. Success
        // again takes no argument.
        this.__instance.openHome(ShortDramaHomeOptions(options.showChangeBtn, options.showPageTitle, options.showBackBtn, options.topOffset, options.topDramaId, options.freeEpisodeCount, options.unlockEpisodeCount, options.unlockAdMode), if (success != null) {
            val _arrowFunctionWrapper: () -> Unit = {
                success.invoke()
            }
            (if (success.fnJS != null) {
                success.fnJS
            } else {
                success.fnJS = _arrowFunctionWrapper
                success.fnJS
            }) as () -> Unit
        } else {
            null
        }, if (fail != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                fail.invoke(e)
            }
            (if (fail.fnJS != null) {
                fail.fnJS
            } else {
                fail.fnJS = _arrowFunctionWrapper
                fail.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    /**
     * Forwards taskId and cpm with no callbacks, so nothing is reported back to JS from this call
     * itself. completeUnlockByJs carries a taskId field too.
     */
    fun notifyUnlockAdWillShowByJs(options: NotifyUnlockAdWillShowOptionsJSONObject): Unit {
        this.__instance.notifyUnlockAdWillShow(NotifyUnlockAdWillShowOptions(options.taskId, options.cpm))
    }
    /**
     * Forwards taskId, success, cpm and extra. Here success is a field copied from the JSON
     * options, not a callback.
     */
    fun completeUnlockByJs(options: CompleteUnlockOptionsJSONObject): Unit {
        this.__instance.completeUnlock(CompleteUnlockOptions(options.taskId, options.success, options.cpm, options.extra))
    }
    /**
     * Delegates straight to destroy. It neither clears cached fnJS values nor removes listeners
     * itself.
     */
    fun destroyByJs(): Unit {
        this.__instance.destroy()
    }
    fun onLoadByJs(callback: UTSCallback): Unit {
        // on methods take a non-null callback, so there is no null branch. The wrapper passes the
        // UTSJSONObject to JS unchanged.
        val _arrowFunctionWrapper: (obj: UTSJSONObject) -> Unit = { obj ->
            callback.invoke(obj)
        }
        // Because the wrapper is cached on the callback, later passing this same UTSCallback to
        // offLoadByJs hands offLoad the identical function object that onLoad received.
        this.__instance.onLoad((if (callback.fnJS != null) {
            callback.fnJS
        } else {
            callback.fnJS = _arrowFunctionWrapper
            callback.fnJS
        }) as (obj: UTSJSONObject) -> Unit)
    }
    fun offLoadByJs(callback: UTSCallback?): Unit {
        // A null callback reaches offLoad as null, and what that means is decided by ShortDrama,
        // not here.
        this.__instance.offLoad(if (callback != null) {
            val _arrowFunctionWrapper: (obj: UTSJSONObject) -> Unit = { obj ->
                callback.invoke(obj)
            }
            (if (callback.fnJS != null) {
                callback.fnJS
            } else {
                callback.fnJS = _arrowFunctionWrapper
                callback.fnJS
            }) as (obj: UTSJSONObject) -> Unit
        } else {
            null
        })
    }
    /**
     * Registers an error listener. Passing the same UTSCallback to offErrorByJs later resolves to
     * the same cached function.
     */
    fun onErrorByJs(callback: UTSCallback): Unit {
        val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
            callback.invoke(e)
        }
        this.__instance.onError((if (callback.fnJS != null) {
            callback.fnJS
        } else {
            callback.fnJS = _arrowFunctionWrapper
            callback.fnJS
        }) as (e: ShortDramaError) -> Unit)
    }
    /**
     * Nullable like offLoadByJs, so a null callback reaches offError as null.
     */
    fun offErrorByJs(callback: UTSCallback?): Unit {
        this.__instance.offError(if (callback != null) {
            val _arrowFunctionWrapper: (e: ShortDramaError) -> Unit = { e ->
                callback.invoke(e)
            }
            (if (callback.fnJS != null) {
                callback.fnJS
            } else {
                callback.fnJS = _arrowFunctionWrapper
                callback.fnJS
            }) as (e: ShortDramaError) -> Unit
        } else {
            null
        })
    }
    /**
     * Play events are forwarded as ShortDramaPlayEvent objects through the cached wrapper.
     */
    fun onPlayEventByJs(callback: UTSCallback): Unit {
        val _arrowFunctionWrapper: (event: ShortDramaPlayEvent) -> Unit = { event ->
            callback.invoke(event)
        }
        this.__instance.onPlayEvent((if (callback.fnJS != null) {
            callback.fnJS
        } else {
            callback.fnJS = _arrowFunctionWrapper
            callback.fnJS
        }) as (event: ShortDramaPlayEvent) -> Unit)
    }
    /**
     * Removal counterpart of onPlayEventByJs. It resolves to the same fnJS when given the same
     * UTSCallback.
     */
    fun offPlayEventByJs(callback: UTSCallback?): Unit {
        this.__instance.offPlayEvent(if (callback != null) {
            val _arrowFunctionWrapper: (event: ShortDramaPlayEvent) -> Unit = { event ->
                callback.invoke(event)
            }
            (if (callback.fnJS != null) {
                callback.fnJS
            } else {
                callback.fnJS = _arrowFunctionWrapper
                callback.fnJS
            }) as (event: ShortDramaPlayEvent) -> Unit
        } else {
            null
        })
    }
    /**
     * Draw events are forwarded as ShortDramaDrawEvent objects through the cached wrapper.
     */
    fun onDrawEventByJs(callback: UTSCallback): Unit {
        val _arrowFunctionWrapper: (event: ShortDramaDrawEvent) -> Unit = { event ->
            callback.invoke(event)
        }
        this.__instance.onDrawEvent((if (callback.fnJS != null) {
            callback.fnJS
        } else {
            callback.fnJS = _arrowFunctionWrapper
            callback.fnJS
        }) as (event: ShortDramaDrawEvent) -> Unit)
    }
    /**
     * Removal counterpart of onDrawEventByJs, and null passes through as null.
     */
    fun offDrawEventByJs(callback: UTSCallback?): Unit {
        this.__instance.offDrawEvent(if (callback != null) {
            val _arrowFunctionWrapper: (event: ShortDramaDrawEvent) -> Unit = { event ->
                callback.invoke(event)
            }
            (if (callback.fnJS != null) {
                callback.fnJS
            } else {
                callback.fnJS = _arrowFunctionWrapper
                callback.fnJS
            }) as (event: ShortDramaDrawEvent) -> Unit
        } else {
            null
        })
    }
    /**
     * Home events are forwarded as ShortDramaHomeEvent objects through the cached wrapper.
     */
    fun onHomeEventByJs(callback: UTSCallback): Unit {
        val _arrowFunctionWrapper: (event: ShortDramaHomeEvent) -> Unit = { event ->
            callback.invoke(event)
        }
        this.__instance.onHomeEvent((if (callback.fnJS != null) {
            callback.fnJS
        } else {
            callback.fnJS = _arrowFunctionWrapper
            callback.fnJS
        }) as (event: ShortDramaHomeEvent) -> Unit)
    }
    /**
     * Removal counterpart of onHomeEventByJs, and null passes through as null.
     */
    fun offHomeEventByJs(callback: UTSCallback?): Unit {
        this.__instance.offHomeEvent(if (callback != null) {
            val _arrowFunctionWrapper: (event: ShortDramaHomeEvent) -> Unit = { event ->
                callback.invoke(event)
            }
            (if (callback.fnJS != null) {
                callback.fnJS
            } else {
                callback.fnJS = _arrowFunctionWrapper
                callback.fnJS
            }) as (event: ShortDramaHomeEvent) -> Unit
        } else {
            null
        })
    }
    /**
     * Ad events are forwarded as ShortDramaAdEvent objects through the cached wrapper.
     */
    fun onAdEventByJs(callback: UTSCallback): Unit {
        val _arrowFunctionWrapper: (event: ShortDramaAdEvent) -> Unit = { event ->
            callback.invoke(event)
        }
        this.__instance.onAdEvent((if (callback.fnJS != null) {
            callback.fnJS
        } else {
            callback.fnJS = _arrowFunctionWrapper
            callback.fnJS
        }) as (event: ShortDramaAdEvent) -> Unit)
    }
    /**
     * Removal counterpart of onAdEventByJs, and null passes through as null.
     */
    fun offAdEventByJs(callback: UTSCallback?): Unit {
        this.__instance.offAdEvent(if (callback != null) {
            val _arrowFunctionWrapper: (event: ShortDramaAdEvent) -> Unit = { event ->
                callback.invoke(event)
            }
            (if (callback.fnJS != null) {
                callback.fnJS
            } else {
                callback.fnJS = _arrowFunctionWrapper
                callback.fnJS
            }) as (event: ShortDramaAdEvent) -> Unit
        } else {
            null
        })
    }
    /**
     * Unlock events are forwarded as ShortDramaUnlockEvent objects through the cached wrapper.
     */
    fun onUnlockEventByJs(callback: UTSCallback): Unit {
        val _arrowFunctionWrapper: (event: ShortDramaUnlockEvent) -> Unit = { event ->
            callback.invoke(event)
        }
        this.__instance.onUnlockEvent((if (callback.fnJS != null) {
            callback.fnJS
        } else {
            callback.fnJS = _arrowFunctionWrapper
            callback.fnJS
        }) as (event: ShortDramaUnlockEvent) -> Unit)
    }
    /**
     * Removal counterpart of onUnlockEventByJs, and null passes through as null.
     */
    fun offUnlockEventByJs(callback: UTSCallback?): Unit {
        this.__instance.offUnlockEvent(if (callback != null) {
            val _arrowFunctionWrapper: (event: ShortDramaUnlockEvent) -> Unit = { event ->
                callback.invoke(event)
            }
            (if (callback.fnJS != null) {
                callback.fnJS
            } else {
                callback.fnJS = _arrowFunctionWrapper
                callback.fnJS
            }) as (event: ShortDramaUnlockEvent) -> Unit
        } else {
            null
        })
    }
}
