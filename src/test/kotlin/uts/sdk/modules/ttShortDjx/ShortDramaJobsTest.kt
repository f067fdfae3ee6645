/*
 * Covers the short-drama jobs through the proxy that createShortDramaByJs registers, as the host
 * would call it. startHost sets the app context and host activity, creates the proxy, and
 * registers listeners that append every event to one list; tests then filter that list by event
 * class. Calls go through call, which wants exactly one value in either the success or the fail
 * callback. Pages the proxy opens are started from the Intent recorded on the host, and the proxy
 * is destroyed after each test.
 */
package uts.sdk.modules.ttShortDjx

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** One test a job (1-15), through the proxy that createShortDramaByJs registers, as the host calls it. */
@RunWith(RobolectricTestRunner::class)
class ShortDramaJobsTest {
    /**
     * Pages the proxy opens are started from this activity, so their Intents are read from its
     * shadow.
     */
    private lateinit var host: Activity
    private lateinit var drama: ShortDramaByJsProxy
    /**
     * Every event from every listener lands here in arrival order; tests tell them apart by class,
     * and job14 clears the list midway.
     */
    private val events = ArrayList<Any>()

    @Before
    fun startHost() {
        UTSAndroid.appContext = RuntimeEnvironment.getApplication()
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set before create; job10 later sets it to null to check the error raised when no
        // activity is present.
        UTSAndroid.uniActivity = host
        drama = create("site-test")
        drama.onPlayEventByJs(UTSCallback { events.add(it[0]!!) })
        drama.onDrawEventByJs(UTSCallback { events.add(it[0]!!) })
        drama.onHomeEventByJs(UTSCallback { events.add(it[0]!!) })
        drama.onAdEventByJs(UTSCallback { events.add(it[0]!!) })
        drama.onUnlockEventByJs(UTSCallback { events.add(it[0]!!) })
        drama.onLoadByJs(UTSCallback { events.add(it[0]!!) })
    }

    @After
    fun destroy() {
        // Runs after each test; job15 shows that destroy also stops this proxy's listeners from
        // firing.
        drama.destroyByJs()
    }

    @Test
    fun job01_createsWithAdSiteIdOrFromTheSettingsFile() {
        // Clearing the bridge's site id first means create(null) has nothing carried over, so
        // resolveAdSiteId falls back to the value asserted next; an id that is given then wins.
        DJXAndroidBridge.adSiteId = ""
        create(null)
        assertEquals("REPLACE_WITH_YOUR_SITE_ID", DJXAndroidBridge.resolveAdSiteId())
        create("site-42")
        assertEquals("site-42", DJXAndroidBridge.resolveAdSiteId())
    }

    @Test
    fun job02_listsDramasPagedAndOrdered() {
        // Pages count from 1: page 1 of size 2 gives 1001 and 1002, and page 2 of size 4 gives
        // items 5 and 6, which are 1005 and 1006.
        assertEquals(listOf(1001L, 1002L), ids(call { s, f -> drama.getListByJs(list(1, 2), s, f) }))
        assertEquals(listOf(1005L, 1006L), ids(call { s, f -> drama.getListByJs(list(2, 4), s, f) }))
        // reverse sorts before paging, so page 1 of size 2 holds the last two ids, 1006 then 1005.
        assertEquals(listOf(1006L, 1005L), ids(call { s, f -> drama.getListByJs(list(1, 2, "reverse"), s, f) }))
        // pageSize 10 is more than the catalogue holds, so all 6 come back.
        assertEquals(6, ids(call { s, f -> drama.getRecommendedListByJs(list(1, 10), s, f) }).size)
    }

    @Test
    fun job03_listsCategoriesAndDramasOfOne() {
        val categories = call { s, f -> drama.getCategoriesByJs(s, f) } as ShortDramaCategoryListResult
        assertEquals(listOf("Romance", "Mystery", "Costume"), categories.list.map { it.name })
        assertEquals(listOf(1004L, 1003L), ids(call { s, f -> drama.getListByCategoryByJs(category("Mystery", "reverse"), s, f) }))
        // An empty category goes to the fail callback with code -1.
        assertEquals(-1, code(call { s, f -> drama.getListByCategoryByJs(category("", null), s, f) }))
    }

    @Test
    fun job04_getsInfoByIdOrIds() {
        val one = call { s, f -> drama.getInfoByJs(ShortDramaInfoOptionsJSONObject().apply { dramaId = 1003 }, s, f) } as ShortDramaListResult
        assertEquals("The Silent Witness", one.list[0].title)
        assertEquals(18, one.list[0].totalEpisodes.toInt())
        // Ids may come as numbers or strings; 1005.0 and "1001" both resolve, and the results keep
        // the requested order.
        val ids = ShortDramaInfoOptionsJSONObject().apply { dramaIds = UTSArray<Any?>(listOf(1005.0, "1001")) }
        assertEquals(listOf(1005L, 1001L), ids(call { s, f -> drama.getInfoByJs(ids, s, f) }))
        // No id at all gives -1, and an unknown id gives 404.
        assertEquals(-1, code(call { s, f -> drama.getInfoByJs(ShortDramaInfoOptionsJSONObject(), s, f) }))
        assertEquals(404, code(call { s, f -> drama.getInfoByJs(ShortDramaInfoOptionsJSONObject().apply { dramaId = 999 }, s, f) }))
    }

    @Test
    fun job05_searchesFuzzyOrExact() {
        // fuzzy left null means fuzzy matching, which ignores case.
        assertEquals(listOf(1004L), ids(call { s, f -> drama.searchByJs(search("midnight", null), s, f) }))
        // Exact matching needs the whole title, so midnight alone finds nothing.
        assertEquals(listOf<Long>(), ids(call { s, f -> drama.searchByJs(search("midnight", false), s, f) }))
        assertEquals(listOf(1004L), ids(call { s, f -> drama.searchByJs(search("Midnight Ledger", false), s, f) }))
        assertEquals(-1, code(call { s, f -> drama.searchByJs(search("", null), s, f) }))
    }

    @Test
    fun job06_watchHistoryFollowsThePlayerAndClears() {
        // Opening and starting the detail player is what records the history entry.
        openDetail(1002, 1, "sdk")
        val history = call { s, f -> drama.getWatchHistoryByJs(list(1, 10), s, f) } as ShortDramaListResult
        assertEquals(1002L, history.list[0].dramaId.toLong())
        assertEquals(1, history.list[0].currentEpisode.toInt())
        // Clear succeeds with no value, which call turns into ok.
        assertEquals("ok", call { s, f -> drama.clearWatchHistoryByJs(s, f) })
        assertEquals(listOf<Long>(), ids(call { s, f -> drama.getWatchHistoryByJs(list(1, 10), s, f) }))
    }

    @Test
    fun job07_favouritesAreKept() {
        assertEquals("ok", call { s, f -> drama.favoriteByJs(action(1003), s, f) })
        assertEquals(1003L, ids(call { s, f -> drama.getFavoritesByJs(list(1, 10), s, f) })[0])
        assertEquals("ok", call { s, f -> drama.unfavoriteByJs(action(1003), s, f) })
        assertTrue(1003L !in ids(call { s, f -> drama.getFavoritesByJs(list(1, 10), s, f) }))
        // An empty drama id is rejected with -1.
        assertEquals(-1, code(call { s, f -> drama.favoriteByJs(action(""), s, f) }))
    }

    @Test
    fun job08_likesRaiseADramaInTheRecommendations() {
        assertEquals("ok", call { s, f -> drama.likeByJs(action(1006), s, f) })
        // A like moves 1006 to the top of the recommendations; after unlike, 1001 is first again.
        assertEquals(1006L, ids(call { s, f -> drama.getRecommendedListByJs(list(1, 10), s, f) })[0])
        assertEquals("ok", call { s, f -> drama.unlikeByJs(action(1006), s, f) })
        assertEquals(1001L, ids(call { s, f -> drama.getRecommendedListByJs(list(1, 10), s, f) })[0])
    }

    @Test
    fun job09_episodeLockStatusFollowsTheFreeCount() {
        // dramaId may be a string; with 3 free episodes, episodes 1 to 3 are open and 4 onward
        // locked, one entry for each of the drama's 18 episodes.
        val options = ShortDramaEpisodeUnlockStatusOptionsJSONObject().apply { dramaId = "1003"; freeEpisodeCount = 3 }
        val status = call { s, f -> drama.getEpisodeUnlockStatusByJs(options, s, f) } as ShortDramaEpisodeUnlockStatusResult
        assertEquals(18, status.list.size)
        assertEquals(listOf(false, false, false, true), status.list.take(4).map { it.locked })
        // episodeIndex counts from 1, so list[3] is episode 4.
        assertEquals(4, status.list[3].episodeIndex.toInt())
    }

    @Test
    fun job10_openShowsTheDetailPlayer() {
        val page = openDetail(1001, 1, "sdk")
        // The container shows a text placeholder made of title and episode.
        assertEquals("Moonlit Vows · Episode 1", placeholder(page, DETAIL_CONTAINER_ID))
        // The first plain UTSJSONObject among the events has type detail.
        assertEquals("detail", (events.first { it is io.dcloud.uts.UTSJSONObject } as io.dcloud.uts.UTSJSONObject)["type"])
        val play = events.filterIsInstance<ShortDramaPlayEvent>().single { it.type == "play" }
        assertEquals(1001, play.drama!!.dramaId.toInt())
        assertEquals(-1, code(call { s, f -> drama.openByJs(open(""), s, f) }))
        UTSAndroid.uniActivity = null
        // With no current activity, open fails with -7002 instead of starting a page.
        assertEquals(-7002, code(call { s, f -> drama.openByJs(open(1001), s, f) }))
    }

    @Test
    fun job11_openDrawShowsTheFeed() {
        assertEquals("ok", call { s, f -> drama.openDrawByJs(ShortDramaDrawOptionsJSONObject().apply { topDramaId = 1004 }, s, f) })
        // openDraw records its Intent on the host; building the activity from that Intent runs the
        // feed.
        val page = Robolectric.buildActivity(ShortDramaDrawActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertEquals("Drama feed · Midnight Ledger · Episode 1", placeholder(page.get(), DRAW_CONTAINER_ID))
        // Destroying the page emits the second close.
        page.destroy()
        val draw = events.filterIsInstance<ShortDramaDrawEvent>()
        // the feed's own close, then the page's
        assertEquals(listOf("load", "play", "pause", "close", "close"), draw.map { it.type })
        // The play event's data carries the drama id as a Number.
        assertEquals(1004L, (draw[1].data!!["dramaId"] as Number).toLong())
    }

    @Test
    fun job12_openHomeShowsTheHall() {
        assertEquals("ok", call { s, f -> drama.openHomeByJs(ShortDramaHomeOptionsJSONObject(), s, f) })
        val page = Robolectric.buildActivity(ShortDramaHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertEquals("Drama hall", placeholder(page.get(), HOME_CONTAINER_ID))
        page.destroy()
        assertEquals(listOf("load", "close"), events.filterIsInstance<ShortDramaHomeEvent>().map { it.type })
    }

    @Test
    fun job13_customAdUnlockFlow() {
        // custom mode on episode 5 of 1005 emits unlockStart and then unlockRequired with a task
        // id, and waits for the app.
        openDetail(1005, 5, "custom")
        val unlock = events.filterIsInstance<ShortDramaUnlockEvent>()
        assertEquals(listOf("unlockStart", "unlockRequired"), unlock.map { it.type })
        val taskId = unlock[1].taskId
        assertTrue(taskId.isNotEmpty())
        // The app announces its ad and then reports success, which ends the task with unlockEnd
        // code 0 and resumes play.
        drama.notifyUnlockAdWillShowByJs(NotifyUnlockAdWillShowOptionsJSONObject().apply { this.taskId = taskId; cpm = "12" })
        drama.completeUnlockByJs(CompleteUnlockOptionsJSONObject().apply { this.taskId = taskId; success = true })
        val end = events.filterIsInstance<ShortDramaUnlockEvent>().last()
        assertEquals("unlockEnd" to 0, end.type to end.code.toInt())
        assertEquals("play", events.filterIsInstance<ShortDramaPlayEvent>().last().type)
        val status = ShortDramaEpisodeUnlockStatusOptionsJSONObject().apply { dramaId = 1005; freeEpisodeCount = 1 }
        val episodes = (call { s, f -> drama.getEpisodeUnlockStatusByJs(status, s, f) } as ShortDramaEpisodeUnlockStatusResult).list
        // With one free episode, episodes 4 to 6 read locked, open and locked: only the episode 5
        // just unlocked is open.
        assertEquals(listOf(true, false, true), episodes.subList(3, 6).map { it.locked })

        val errors = ArrayList<ShortDramaError>()
        drama.onErrorByJs(UTSCallback { errors.add(it[0] as ShortDramaError) })
        // The task is gone after completion, so completing it again reports -2001 through onError.
        drama.completeUnlockByJs(CompleteUnlockOptionsJSONObject().apply { this.taskId = taskId; success = true })
        assertEquals(listOf(-2001), errors.map { it.code.toInt() })
    }

    @Test
    fun job14_playerAndAdEvents() {
        // sdk mode on episode 4 of 1006 requests an ad that fails with 20001, and the unlock ends
        // with that same code.
        openDetail(1006, 4, "sdk")
        val ad = events.filterIsInstance<ShortDramaAdEvent>()
        assertEquals(listOf("request", "requestFail"), ad.map { it.type })
        assertEquals(20001, ad[1].code.toInt())
        val end = events.filterIsInstance<ShortDramaUnlockEvent>().last()
        assertEquals("unlockEnd" to 20001, end.type to end.code.toInt())

        events.clear()
        // DramaListenerBridge is driven directly with raw maps, and its events still reach this
        // proxy's listeners.
        val player = DramaListenerBridge()
        val raw = mapOf<String, Any?>("drama_id" to 1006L, "index" to 4, "video_duration" to 120)
        player.onDJXRequestStart(raw)
        player.onDJXVideoPlay(raw)
        // Becomes a progress event: 3 seconds gives current 3000 ms, and 3000 / 120000 gives
        // progress 0.025 of the 120 s video_duration.
        player.onDurationChange(3)
        player.onDJXVideoPause(raw)
        player.onDJXVideoContinue(raw)
        player.onDJXSeekTo(1, 60000)
        player.onDJXVideoOver(raw)
        player.onDJXVideoCompletion(raw)
        player.onDJXClose()
        val play = events.filterIsInstance<ShortDramaPlayEvent>()
        assertEquals(listOf("requestStart", "play", "progress", "pause", "resume", "seek", "over", "completion", "close"), play.map { it.type })
        assertEquals(3000.0, play[2].data!!["current"])
        assertEquals(0.025, play[2].data!!["progress"])
    }

    @Test
    fun job15_listenersAndFailureRouting() {
        // another instance's destroy leaves this one's listeners
        create("site-test").destroyByJs()
        openDetail(1001, 1, "sdk")
        assertEquals("play", events.filterIsInstance<ShortDramaPlayEvent>().single().type)

        val errors = ArrayList<Any?>()
        val onError = UTSCallback { errors.add(it[0]) }
        drama.onErrorByJs(onError)
        // With null callbacks, the failure goes to the onError listeners.
        drama.getListByCategoryByJs(category("", null), null, null)
        assertEquals(1, errors.size)
        // When a fail callback is given, the error goes there and not to onError, so the count
        // stays at 1.
        assertEquals(-1, code(call { s, f -> drama.getListByCategoryByJs(category("", null), s, f) }))
        assertEquals(1, errors.size)
        // After offError with the same callback object, failures reach no one.
        drama.offErrorByJs(onError)
        drama.getListByCategoryByJs(category("", null), null, null)
        assertEquals(1, errors.size)

        val loads = ArrayList<Any?>()
        val onLoad = UTSCallback { loads.add(it[0]) }
        drama.onLoadByJs(onLoad)
        // off with a different callback object removes nothing, so onLoad still fires once.
        drama.offLoadByJs(UTSCallback { })
        drama.openHomeByJs(ShortDramaHomeOptionsJSONObject(), null, null)
        assertEquals(1, loads.size)
        // After destroy, the listeners no longer fire.
        drama.destroyByJs()
        drama.openHomeByJs(ShortDramaHomeOptionsJSONObject(), null, null)
        assertEquals(1, loads.size)
    }

    private fun create(adSiteId: String?): ShortDramaByJsProxy {
        val options = CreateShortDramaOptionsJSONObject().apply { this.adSiteId = adSiteId }
        return UTSBridge.getJavaScriptClassInstance(createShortDramaByJs(options)) as ShortDramaByJsProxy
    }

    /** Opens the detail page and starts the recorded Intent, as Android would. */
    private fun openDetail(id: Any, episode: Int, mode: String): Activity {
        val options = open(id).apply { startEpisode = episode; unlockAdMode = mode }
        assertEquals("ok", call { s, f -> drama.openByJs(options, s, f) })
        // Starts the Intent that open recorded on the host.
        return Robolectric.buildActivity(ShortDramaDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * Reads the TextView the page puts first in the container with the given id.
     */
    private fun placeholder(page: Activity, container: Number): String =
        (page.findViewById<ViewGroup>(container.toInt())!!.getChildAt(0) as TextView).text.toString()

    /** The single value that reached the success callback ("ok" when it has none) or the fail callback. */
    private fun call(block: (success: UTSCallback, fail: UTSCallback) -> Unit): Any? {
        val got = ArrayList<Any?>()
        // A success with no arguments records ok, so successes without a value can be compared;
        // single() fails unless exactly one callback ran exactly once.
        block(UTSCallback { got.add(it.firstOrNull() ?: "ok") }, UTSCallback { got.add(it[0]) })
        return got.single()
    }

    /**
     * A fail value is not a list result, so the cast throws.
     */
    private fun ids(result: Any?) = (result as ShortDramaListResult).list.map { it.dramaId.toLong() }

    private fun code(result: Any?) = (result as ShortDramaError).code.toInt()

    private fun list(page: Int, pageSize: Int, order: String? = null) =
        ShortDramaListOptionsJSONObject().apply { this.page = page; this.pageSize = pageSize; this.order = order }

    private fun category(name: String, order: String?) =
        ShortDramaCategoryListOptionsJSONObject().apply { category = name; this.order = order }

    private fun search(keyword: String, fuzzy: Boolean?) =
        ShortDramaSearchOptionsJSONObject().apply { this.keyword = keyword; this.fuzzy = fuzzy }

    /**
     * The episode is always 1.
     */
    private fun action(id: Any) = ShortDramaUserActionOptionsJSONObject().apply { dramaId = id; episode = 1 }

    private fun open(id: Any) = ShortDramaOpenOptionsJSONObject().apply { dramaId = id }
}
