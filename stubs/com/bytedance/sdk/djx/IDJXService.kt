// Stand-in for the short-drama SDK's content service (com.bytedance.sdk.djx): a small working
// replacement of the server's part, on a catalog of its own. It pages (page from 1), filters,
// searches, and keeps favourites, likes, unlocked episodes and the watch history in memory.
package com.bytedance.sdk.djx

import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXEpisodeStatus

open class IDJXService {
    private val catalog = listOf(
        DJXDrama(1001, "Moonlit Vows", "covers/1001.png", "A promise made under the moon.", "Romance", 1, 24),
        DJXDrama(1002, "City of Second Chances", "covers/1002.png", "Starting over in a new city.", "Romance", 1, 30),
        DJXDrama(1003, "The Silent Witness", "covers/1003.png", "Only one person saw what happened.", "Mystery", 2, 18),
        DJXDrama(1004, "Midnight Ledger", "covers/1004.png", "An account book that should not exist.", "Mystery", 2, 20),
        DJXDrama(1005, "Jade Palace", "covers/1005.png", "Intrigue behind the palace walls.", "Costume", 3, 40),
        DJXDrama(1006, "The General's Daughter", "covers/1006.png", "She rides where her father fell.", "Costume", 3, 36)
    )
    private val history = ArrayList<DJXDrama>()
    private val favorites = ArrayList<Long>()
    private val likes = HashSet<Pair<Long, Int>>()
    private val unlocked = HashMap<Long, MutableSet<Int>>()

    interface IDJXCallback {
        fun onSuccess(data: Any?, others: DJXOthers?)
        fun onError(error: DJXError)
    }

    /** order true keeps the catalog order, false reverses it. */
    fun requestAllDrama(page: Int, pageSize: Int, order: Boolean, callback: IDJXCallback) {
        answerPage(if (order) catalog else catalog.reversed(), page, pageSize, callback)
    }

    /** The most liked dramas first; ties keep the catalog order. */
    fun requestAllDramaByRecommend(page: Int, pageSize: Int, callback: IDJXCallback) {
        answerPage(catalog.sortedByDescending { drama -> likes.count { it.first == drama.id } }, page, pageSize, callback)
    }

    fun requestDrama(ids: List<Long>, callback: IDJXCallback) {
        val unknown = ids.firstOrNull { find(it) == null }
        if (unknown != null) {
            callback.onError(notFound(unknown))
            return
        }
        callback.onSuccess(ids.map { find(it) }, DJXOthers(ids.size, false))
    }

    fun requestDramaCategoryList(callback: IDJXCallback) {
        val names = catalog.map { it.type }.distinct()
        callback.onSuccess(names, DJXOthers(names.size, false))
    }

    /** order 1 reverses the catalog order. */
    fun requestDramaByCategory(category: String, page: Int, pageSize: Int, order: Int, callback: IDJXCallback) {
        val dramas = catalog.filter { it.type == category }
        answerPage(if (order == 1) dramas.reversed() else dramas, page, pageSize, callback)
    }

    /** Newest first, each drama at the episode it reached. */
    fun getDramaHistory(page: Int, pageSize: Int, callback: IDJXCallback) {
        answerPage(history.toList(), page, pageSize, callback)
    }

    fun clearDramaHistory(callback: IDJXCallback) {
        history.clear()
        callback.onSuccess(true, null)
    }

    /** Newest favourite first. */
    fun getFavorList(page: Int, pageSize: Int, callback: IDJXCallback) {
        answerPage(favorites.mapNotNull { find(it) }, page, pageSize, callback)
    }

    /** An episode is locked past the free count unless it was unlocked since. */
    fun getEpisodesStatus(dramaId: Long, freeEpisodeCount: Int, callback: IDJXCallback) {
        val drama = find(dramaId) ?: return callback.onError(notFound(dramaId))
        callback.onSuccess((1..drama.total).map { DJXEpisodeStatus(it, isLocked(dramaId, it, freeEpisodeCount)) }, null)
    }

    fun likeEpisode(dramaId: Long, episode: Int, like: Boolean, callback: IDJXCallback) {
        if (find(dramaId) == null) return callback.onError(notFound(dramaId))
        if (like) likes.add(dramaId to episode) else likes.remove(dramaId to episode)
        callback.onSuccess(like, null)
    }

    fun favorDrama(dramaId: Long, episode: Int, favor: Boolean, callback: IDJXCallback) {
        if (find(dramaId) == null) return callback.onError(notFound(dramaId))
        favorites.remove(dramaId)
        if (favor) favorites.add(0, dramaId)
        callback.onSuccess(favor, null)
    }

    /** fuzzy: the title contains the keyword, ignoring case; otherwise the title equals it. */
    fun searchDrama(keyword: String, fuzzy: Boolean, page: Int, pageSize: Int, callback: IDJXCallback) {
        val found = catalog.filter { if (fuzzy) it.title.contains(keyword, ignoreCase = true) else it.title == keyword }
        answerPage(found, page, pageSize, callback)
    }

    internal fun find(dramaId: Long): DJXDrama? = catalog.firstOrNull { it.id == dramaId }

    internal fun firstDrama(): DJXDrama = catalog.first()

    internal fun isLocked(dramaId: Long, episode: Int, freeEpisodeCount: Int): Boolean =
        episode > freeEpisodeCount && unlocked[dramaId]?.contains(episode) != true

    internal fun unlock(dramaId: Long, fromEpisode: Int, count: Int) {
        unlocked.getOrPut(dramaId) { HashSet() }.addAll(fromEpisode until fromEpisode + count)
    }

    /** The player reports what is watched: newest first, one entry a drama. */
    internal fun addHistory(drama: DJXDrama) {
        history.removeAll { it.id == drama.id }
        history.add(0, drama)
    }

    private fun answerPage(dramas: List<DJXDrama>, page: Int, pageSize: Int, callback: IDJXCallback) {
        val from = ((page - 1) * pageSize).coerceIn(0, dramas.size)
        val to = (from + pageSize).coerceAtMost(dramas.size)
        callback.onSuccess(dramas.subList(from, to).toList(), DJXOthers(dramas.size, to < dramas.size))
    }

    private fun notFound(dramaId: Long) = DJXError(404, "drama not found: $dramaId")
}
