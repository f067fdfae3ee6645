/*
 * Drives both plug-ins the way a host would, on Robolectric's Android, and prints every result. It
 * sets the app context and current activity, then resolves the handle from createShortDramaByJs to
 * the proxy and registers listeners. It calls list, category, search and open, then starts the
 * page that open recorded as an Intent. The unlock task id comes from the unlock listener and must
 * be captured before the ad notices are sent. The login module follows the same order: call first,
 * then start the recorded page.
 */
package example

import android.app.Activity
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.clShanyan.AndroidUIConfigItem
import uts.sdk.modules.clShanyan.AuthAndroidUIConfigure
import uts.sdk.modules.clShanyan.BaseUIConfig
import uts.sdk.modules.clShanyan.LoginButtonItem
import uts.sdk.modules.clShanyan.SLoganItem
import uts.sdk.modules.clShanyan.ShanYanSDKModuleByJs
import uts.sdk.modules.clShanyan.ShanYanUIConfigureJSONObject
import uts.sdk.modules.clShanyan.WidgetItem
import uts.sdk.modules.ttShortDjx.CompleteUnlockOptionsJSONObject
import uts.sdk.modules.ttShortDjx.CreateShortDramaOptionsJSONObject
import uts.sdk.modules.ttShortDjx.NotifyUnlockAdWillShowOptionsJSONObject
import uts.sdk.modules.ttShortDjx.ShortDramaByJsProxy
import uts.sdk.modules.ttShortDjx.ShortDramaListOptionsJSONObject
import uts.sdk.modules.ttShortDjx.ShortDramaOpenOptionsJSONObject
import uts.sdk.modules.ttShortDjx.ShortDramaSearchOptionsJSONObject
import uts.sdk.modules.ttShortDjx.ShortDramaUnlockEvent
import uts.sdk.modules.ttShortDjx.createShortDramaByJs

/**
 * The host's part, and no more: what the uni-app x runtime does for the two plug-ins, with
 * Robolectric as Android. It prints every callback and event, one line each, as "== name: value".
 * Run it with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    /**
     * Builds a callback that prints its name and then each argument in JSON form, joined by
     * commas, so every callback or event gives exactly one line.
     */
    private fun print(name: String) = UTSCallback { args -> println("== $name: " + args.joinToString(", ") { JSON.stringify(it) }) }

    /** Android starts the page that the plug-in asked for. */
    private fun startRecordedPage(from: android.content.Context) {
        // Plug-ins start pages through a context, and Robolectric only records the Intent, so the
        // next recorded one is taken from the shadow of the given context, which must be a
        // ContextWrapper; if nothing was started the Intent is null and the next line throws.
        val intent = shadowOf(from as android.content.ContextWrapper).nextStartedActivity
        // The class comes by name from the Intent's component, so its type is only known at run
        // time and the cast to Activity is unchecked; setup() takes the page through create, start
        // and resume.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    @Test
    fun run() {
        // The plug-ins read the app context and current activity from UTSAndroid, so both are set
        // before any plug-in call.
        UTSAndroid.appContext = RuntimeEnvironment.getApplication()
        // A plain Activity taken through setup becomes the page the plug-ins start their own pages
        // from; startRecordedPage(host) later reads the Intents recorded on it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UTSAndroid.uniActivity = host

        // ttShortDjx: JS calls createShortDramaByJs and then the methods of the proxy behind the handle.
        val handle = createShortDramaByJs(CreateShortDramaOptionsJSONObject().apply { adSiteId = "example-site" })
        // The handle is resolved back to the proxy object so its ByJs methods can be called
        // directly.
        val drama = UTSBridge.getJavaScriptClassInstance(handle) as ShortDramaByJsProxy
        // Filled in by the unlock listener; it stays empty if no unlockRequired event arrives, and
        // then the ad notices below are skipped.
        var taskId = ""
        drama.onLoadByJs(print("onLoad"))
        drama.onErrorByJs(print("onError"))
        drama.onPlayEventByJs(print("onPlayEvent"))
        drama.onUnlockEventByJs(UTSCallback { args ->
            val event = args[0] as ShortDramaUnlockEvent
            println("== onUnlockEvent: " + JSON.stringify(event))
            // Only the unlockRequired event is used for the task id that the later notify and
            // complete calls need.
            if (event.type == "unlockRequired") taskId = event.taskId
        })
        drama.getListByJs(ShortDramaListOptionsJSONObject().apply { page = 1; pageSize = 3 }, print("getList success"), print("getList fail"))
        drama.getCategoriesByJs(print("getCategories success"), print("getCategories fail"))
        drama.searchByJs(ShortDramaSearchOptionsJSONObject().apply { keyword = "palace" }, print("search success"), print("search fail"))
        val open = ShortDramaOpenOptionsJSONObject().apply { dramaId = 1005; startEpisode = 3; unlockAdMode = "custom" }
        // With unlockAdMode custom the unlock ad is left to the app, which is why the task id is
        // reported back below.
        drama.openByJs(open, print("open success"), print("open fail"))
        // Starting the detail page is what runs the player and so the unlock events; before this
        // line taskId is still empty.
        startRecordedPage(host)
        // A page of the app shows its own ad for the unlock task, then reports it.
        if (taskId.isNotEmpty()) {
            // Notice first, then completion with success, the same order the unlock test uses; cpm
            // is passed as a string.
            drama.notifyUnlockAdWillShowByJs(NotifyUnlockAdWillShowOptionsJSONObject().apply { this.taskId = taskId; cpm = "15" })
            drama.completeUnlockByJs(CompleteUnlockOptionsJSONObject().apply { this.taskId = taskId; success = true })
        }

        // clShanyan: JS creates the module and calls its methods.
        val login = ShanYanSDKModuleByJs()
        login.setDebugByJs(false)
        // Init goes before getPhoneInfo and the login call, the same order the module tests set up
        // in their Before step.
        login.initWithAppIdByJs("example-app", print("initWithAppId"))
        login.getPhoneInfoByJs(print("getPhoneInfo"))
        // The widget's callback runs when it is tapped on the login page; topOffsetY places it 420
        // from the top.
        val widget = WidgetItem(type = "TextView", textContent = "Other ways to sign in", topOffsetY = 420, callback = { println("== widget tapped") })
        val portrait = BaseUIConfig(sloganConfig = SLoganItem(sloganTextColor = "#666666"), loginButtonConfig = LoginButtonItem(logBtnText = "Sign in with this number"))
        val configure = ShanYanUIConfigureJSONObject().apply {
            // Only a portrait config with one widget is given; the landscape slot is left null.
            androidConfig = AuthAndroidUIConfigure(AndroidUIConfigItem(portrait, UTSArray(listOf(widget))))
        }
        login.quickAuthLoginWithConfigureByJs(configure, print("openLoginAuth"), print("oneKeyLogin"))
        // The login module starts its page from the application context, not the host activity, so
        // the recorded Intent is read from there.
        startRecordedPage(RuntimeEnvironment.getApplication())
        println("== login page shown")
    }
}
