/*
 * Runs under Robolectric against the stub SDK and fixes the behaviour that the module's parameter
 * helpers, listener bridges and start-up queue must keep. JUnit builds a fresh test instance, and
 * so a fresh ShortDramaImpl, for each test. restoreHost destroys that instance and puts the
 * application context back, because the prepare test clears it. The prepare test also sets shared
 * static state (the stub DJXSdk's started flag and DJXAndroidBridge.preparing) before it relies on
 * it, so it does not depend on what earlier tests left behind.
 */
package uts.sdk.modules.ttShortDjx

import com.bytedance.sdk.djx.DJXSdk
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules that the ttShortDjx jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class ShortDramaRulesTest {
    private val drama = ShortDramaImpl(null)

    @After
    fun restoreHost() {
        drama.destroy()
        // The prepare test sets appContext to null, so later tests would run without a host
        // context unless it is reset here.
        UTSAndroid.appContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun idsAreUnwrappedAndMissingSpellingsAreEmpty() {
        // Wrappers are peeled however deeply they nest, with or without quotes. A number given as
        // 5.0 must come back as the id text "5", not "5.0".
        assertEquals("12", ShortDramaParamHelper.normalizeIdText("Optional(\"12\")"))
        assertEquals("12", ShortDramaParamHelper.normalizeIdText("Optional(Optional(12))"))
        assertEquals(listOf("", "", ""), listOf("undefined", "null", "nil").map { ShortDramaParamHelper.normalizeIdText(it) })
        // An id that is only a wrapped nil counts as missing, so the whole open request becomes
        // null.
        assertNull(ShortDramaParamHelper.normalizeOpen(ShortDramaOpenOptions("Optional(nil)")))
        assertEquals("5", ShortDramaParamHelper.normalizeUserAction(ShortDramaUserActionOptions(5.0))!!.dramaId)
    }

    @Test
    fun countsAreFlooredClampedAndDefaulted() {
        // Worked values: startEpisode 2.7 is floored to 2, unlockEpisodeCount 50 is capped at 10,
        // and freeEpisodeCount 0 is raised to 1. The unlock ad mode is left out here, so it must
        // default to "sdk", and topOffset must default to -1.
        val open = ShortDramaParamHelper.normalizeOpen(ShortDramaOpenOptions(7, startEpisode = 2.7, unlockEpisodeCount = 50, freeEpisodeCount = 0))!!
        assertEquals(listOf(2, 10, 1), listOf(open.startEpisode, open.unlockEpisodeCount, open.freeEpisodeCount).map { it.toInt() })
        assertEquals(listOf("sdk", -1), listOf(open.unlockAdMode, open.topOffset.toInt()))
        // Page 0 becomes 1 and pageSize -3 falls back to 20. The episode-status options below must
        // default freeEpisodeCount to 0.
        val list = ShortDramaParamHelper.normalizeList(ShortDramaListOptions(0, -3))
        assertEquals(listOf(1, 20), listOf(list.page.toInt(), list.pageSize.toInt()))
        assertEquals("default", list.order)
        assertEquals(0, ShortDramaParamHelper.normalizeEpisodeUnlockStatus(ShortDramaEpisodeUnlockStatusOptions(7))!!.freeEpisodeCount.toInt())
        // An unknown channel type falls back to "recommend". freeEpisodeCount 30 is capped at 20,
        // the draw cap, unlike the open cap of 10 on unlock counts. An explicit "custom" mode must
        // survive.
        val draw = ShortDramaParamHelper.normalizeDraw(ShortDramaDrawOptions(channelType = "bogus", freeEpisodeCount = 30, unlockAdMode = "custom"))
        assertEquals(listOf("recommend", true, "0", 20, "custom"), listOf(draw.channelType, draw.enableRefresh, draw.topDramaId, draw.freeEpisodeCount.toInt(), draw.unlockAdMode))
    }

    @Test
    fun progressStartsEarlyToleratesSmallStepsBackAndTurnsSecondsIntoMs() {
        val progress = ArrayList<Double>()
        drama.onPlayEvent { if (it.type == "progress") progress.add(it.data!!["current"] as Double) }
        val player = DramaListenerBridge()
        val raw = mapOf<String, Any?>("video_duration" to 120)
        // The 2 seconds that come before play emit nothing. After play, only 4, 40 and 39 seconds
        // must come out, as 4000, 40000 and 39000 ms. The values 6 and 37, and the 50 that comes
        // after pause, must give no progress event.
        player.onDJXRequestStart(raw)
        player.onDurationChange(2)
        player.onDJXVideoPlay(raw)
        listOf(6L, 4L, 40L, 39L, 37L).forEach { player.onDurationChange(it) }
        player.onDJXVideoPause(raw)
        player.onDurationChange(50)
        assertEquals(listOf(4000.0, 40000.0, 39000.0), progress)
        // an ad's own duration leaves the drama's alone
        player.onDJXVideoContinue(mapOf())
        AdListenerBridge().onDJXAdShow(mapOf("video_duration" to 15))
        player.onDurationChange(45)
        assertEquals(45000.0, progress.last(), 0.0)
    }

    @Test
    fun prepareQueuesCallersWhileStartingAndFailsThemAll() {
        // DJXSdk is a Kotlin object, so its private started property is a static field. Reflection
        // with a null receiver resets it, so the SDK reads as not started.
        val started = DJXSdk::class.java.getDeclaredField("started")
        started.isAccessible = true
        started.setBoolean(null, false)
        val runs = ArrayList<String>()
        // With preparing forced on, both prepare calls must wait in order, and none may run until
        // finishPrepareSuccess releases them.
        DJXAndroidBridge.preparing = true
        DJXAndroidBridge.prepare({ runs.add("first") }, { runs.add("first failed") })
        DJXAndroidBridge.prepare({ runs.add("second") }, { runs.add("second failed") })
        assertEquals(listOf<String>(), runs)
        DJXAndroidBridge.finishPrepareSuccess()
        assertEquals(listOf("first", "second"), runs)

        // A null context must make start-up fail with code -7002. It must reach the callback, and
        // the feed page must report prepareFail, then close with code 0, finish itself and leave
        // preparing off.
        UTSAndroid.appContext = null
        val errors = ArrayList<Int>()
        drama.getCategories(null) { errors.add(it.code.toInt()) }
        val draw = ArrayList<String>()
        drama.onDrawEvent { draw.add(it.type + " " + it.code) }
        val page = Robolectric.buildActivity(ShortDramaDrawActivity::class.java).setup()
        assertTrue(page.get().isFinishing)
        page.destroy()
        assertEquals(listOf(-7002), errors)
        assertEquals(listOf("prepareFail -7002", "close 0"), draw)
        assertTrue(!DJXAndroidBridge.preparing)
    }
}
