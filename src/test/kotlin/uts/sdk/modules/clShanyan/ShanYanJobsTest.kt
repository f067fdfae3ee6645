/*
 * Checks the login module's jobs through the same ByJs entry points the host uses, reading the
 * OneKeyLoginManager fields to see what each call passed on. Every test starts with a context and
 * an init from startHost. Calls that report a result are captured with response, which demands
 * exactly one CLResultResponse. Login-page tests call quickAuthLoginWithConfigureByJs, start the
 * ShanYanLoginActivity Intent recorded on the application, and then check views, clicks and
 * finishing. The last tests pin down the defaults and the colour, widget, finish and drawable
 * rules.
 */
package uts.sdk.modules.clShanyan

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.ShanYanLoginActivity
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One test a job (16-25) through ShanYanSDKModuleByJs, as the host calls it, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class ShanYanJobsTest {
    /**
     * A fresh module for every test, since JUnit creates a new test instance for each test method.
     */
    private val module = ShanYanSDKModuleByJs()
    /**
     * The manager the module configures; assertions read its debug, timeout and portrait and
     * landscape config fields.
     */
    private val manager = OneKeyLoginManager.getInstance()

    @Before
    fun startHost() {
        UTSAndroid.appContext = RuntimeEnvironment.getApplication()
        // Init runs before every test with an empty callback, so each job can call straight in;
        // job18 inits again to see the result codes.
        module.initWithAppIdByJs("app-test", UTSCallback { })
    }

    @Test
    fun job16_debugSwitches() {
        module.setDebugByJs(true)
        module.setAndroidDetailDebugByJs(true)
        // setAndroidDetailDebug shows up as the manager's initDebug flag, while setDebug sets
        // debug on both the module and the manager.
        assertTrue(module.isDebugEnable && manager.debug && manager.initDebug)
        module.setDebugByJs(false)
        // Turning debug off is expected to clear it on both sides; initDebug is not checked
        // afterwards.
        assertTrue(!module.isDebugEnable && !manager.debug)
    }

    @Test
    fun job17_preLoginTimeoutIsTruncated() {
        module.setTimeOutForPreLoginByJs(4.9)
        // 4.9 arrives as 4, so the timeout is cut to a whole number, not rounded.
        assertEquals(4, manager.timeOutForPreLogin)
    }

    @Test
    fun job18_initReports1022As1000() {
        // A non-empty app id is expected to report 1000, and an empty one 1023.
        assertEquals(1000, response { module.initWithAppIdByJs("app-1", it) }.code)
        assertEquals(1023, response { module.initWithAppIdByJs("", it) }.code)
    }

    @Test
    fun job19_phoneInfo() {
        val info = response { module.getPhoneInfoByJs(it) }
        assertEquals(1000, info.code)
        // The phone info result carries the operator CTCC and a non-empty protocol name and URL.
        assertEquals("CTCC", info.result!!.operator)
        assertTrue(info.result!!.protocolName!!.isNotEmpty() && info.result!!.protocolUrl!!.isNotEmpty())
    }

    @Test
    fun job20_loginPageWithWidgetsAndLogin() {
        val taps = ArrayList<String>()
        // A TextView pinned left and top, a Button pinned right and bottom that closes the page,
        // and an ImageView whose drawable is named by file, with no callback.
        val widgets = listOf(
            WidgetItem(type = "TextView", textContent = "Other ways", leftOffsetX = 20, topOffsetY = 400, callback = { taps.add("text") }),
            WidgetItem(type = "Button", textContent = "Help", rightOffsetX = 10, bottomOffsetY = 10, isFinish = true, callback = { taps.add("button") }),
            WidgetItem(type = "ImageView", backgroundImgPath = "shanyan_logo.png", width = 40, height = 40)
        )
        // Two extra clauses; the second leaves its colour and joining text unset.
        val clauses = UTSArray<PrivacyListItem>(listOf(PrivacyListItem("Terms", "https://app.example/terms", "#ff0000", "and"), PrivacyListItem("Privacy", "https://app.example/privacy")))
        val portrait = BaseUIConfig(loginButtonConfig = LoginButtonItem(logBtnText = "One-tap login"), privacyConfig = PrivacyItem(morePrivacy = clauses))
        val opened = ArrayList<CLResultResponse>()
        val logins = ArrayList<CLResultResponse>()
        // The portrait config goes with the widgets, and an empty BaseUIConfig becomes the
        // landscape config. The first callback reports the page opening, the second the login
        // result.
        module.quickAuthLoginWithConfigureByJs(configure(portrait, widgets, BaseUIConfig()), UTSCallback { opened.add(it[0] as CLResultResponse) }, UTSCallback { logins.add(it[0] as CLResultResponse) })
        // Exactly one open result, code 1000, arrives before the page is even started.
        assertEquals(listOf(1000), opened.map { it.code })
        // The clauses reach the manager's portrait config in the order given.
        assertEquals(listOf("Terms", "Privacy"), manager.portraitConfig!!.morePrivacy.map { it.name })

        val page = startLoginPage()
        // The login button's parent is the page's root layout, which also holds the custom
        // widgets.
        val root = page.findViewById<Button>(ShanYanLoginActivity.LOGIN_BUTTON_ID)!!.parent as ViewGroup
        assertEquals("One-tap login", page.findViewById<Button>(ShanYanLoginActivity.LOGIN_BUTTON_ID)!!.text.toString())
        val views = (0 until root.childCount).map { root.getChildAt(it) }
        // Child 0 is skipped; the widgets follow in list order, each built as the class its type
        // names.
        assertEquals(listOf("TextView", "Button", "ImageView"), views.drop(1).map { it.javaClass.simpleName })
        // views[1] is the TextView; tapping it runs its callback, and because isFinish is unset
        // the page stays open.
        views[1].performClick()
        assertEquals(listOf("text"), taps)
        assertTrue(!page.isFinishing)
        // Clicking the login button delivers the result to the second callback and, with
        // isFinishLoginPage unset, closes the page.
        page.findViewById<Button>(ShanYanLoginActivity.LOGIN_BUTTON_ID)!!.performClick()
        assertEquals(1000, logins.single().code)
        assertEquals("获取token成功", logins.single().message)
        assertTrue(logins.single().result!!.token!!.isNotEmpty())
        assertTrue(page.isFinishing)
    }

    @Test
    fun job21_authenticationSucceedsWith2000() {
        val auth = response { module.startAuthenticationByJs(it) }
        // Authentication reports success as 2000 rather than the 1000 that login uses, with a
        // token and the same message.
        assertEquals(2000, auth.code)
        assertEquals("获取token成功", auth.message)
        assertTrue(auth.result!!.token!!.isNotEmpty())
    }

    @Test
    fun job22_finishAuthActivityClosesThePage() {
        // A null landscape leaves horizontalConfig unset.
        open(configure(BaseUIConfig(), listOf(), null))
        val page = startLoginPage()
        // Closes the open login page without any click.
        module.finishAuthActivityByJs()
        assertTrue(page.isFinishing)
    }

    @Test
    fun job23_clearScripCacheThenPhoneInfoAgain() {
        // After the cache is cleared, phone info still succeeds with 1000.
        module.clearScripCacheByJs()
        assertEquals(1000, response { module.getPhoneInfoByJs(it) }.code)
    }

    @Test
    fun job24_nativeToast() {
        module.showShanYanNativeToastByJs("hello")
        // The text goes straight into an Android Toast, which ShadowToast records.
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun job25_callEventUIBlockDoesNothingOnAndroid() {
        val calls = ArrayList<Any?>()
        // Registering the block must not call it at all.
        module.setCallEventUIBlockByJs(UTSCallback { calls.add(it) })
        assertEquals(0, calls.size)
    }

    @Test
    fun emptyConfigureGivesPortraitAndLandscapeDefaultsAndColourRules() {
        open(configure(BaseUIConfig(), listOf(), null))
        // With no status bar colour given, the portrait value is 0.
        assertEquals(0, portrait()["statusBarColor"])
        // Colours are stored as packed ARGB ints, and toInt keeps the low 32 bits, so 0xff2076f6
        // becomes a negative Int.
        assertEquals(0xff2076f6.toInt(), portrait()["logBtnBackgroundColor"])
        // Even with no landscape config given, the manager gets one filled with defaults.
        val landscape = manager.landscapeConfig!!.values
        // Portrait has fitsSystemWindows and privacyActivityEnabled true and a return button
        // offset of 10, against false, false and -1 in landscape.
        assertEquals(listOf(true, true, 10), listOf(portrait()["fitsSystemWindows"], portrait()["privacyActivityEnabled"], portrait()["navReturnBtnOffsetX"]))
        assertEquals(listOf(false, false, -1), listOf(landscape["fitsSystemWindows"], landscape["privacyActivityEnabled"], landscape["navReturnBtnOffsetX"]))
        val opened = ArrayList<Any?>()
        val bad = BaseUIConfig(sloganConfig = SLoganItem(sloganTextColor = "not-a-colour"))
        // A colour string that cannot be parsed stops the whole call, so neither callback runs.
        module.quickAuthLoginWithConfigureByJs(configure(bad, listOf(), null), UTSCallback { opened.add(it) }, UTSCallback { opened.add(it) })
        assertEquals(0, opened.size)
    }

    @Test
    fun customWidgetRules() {
        // Four widgets give three custom views: the lower-case textview matches no type and is
        // dropped, so custom[2] is the ImageView.
        val widgets = listOf(
            WidgetItem(type = "TextView", leftOffsetX = 0, topOffsetY = 30, width = 100, height = 20),
            WidgetItem(type = "Button", rightOffsetX = 5, bottomOffsetY = 0, isFinish = true),
            WidgetItem(type = "textview"),
            WidgetItem(type = "ImageView")
        )
        open(configure(BaseUIConfig(), widgets, null))
        val custom = manager.portraitConfig!!.customViews
        // The Boolean paired with each view is its isFinish, false when unset.
        assertEquals(listOf(false, true, false), custom.map { it.second })
        val text = custom[0].first.layoutParams as RelativeLayout.LayoutParams
        // A left offset aligns the view to the parent's left, and a top offset means no bottom
        // rule.
        assertEquals(RelativeLayout.TRUE, text.rules[RelativeLayout.ALIGN_PARENT_LEFT])
        assertEquals(0, text.rules[RelativeLayout.ALIGN_PARENT_BOTTOM])
        // Offsets and size come through as given here: margins 0 and 30, and 100 by 20.
        assertEquals(listOf(0, 30, 100, 20), listOf(text.leftMargin, text.topMargin, text.width, text.height))
        val button = custom[1].first.layoutParams as RelativeLayout.LayoutParams
        // Right and bottom offsets pin the view to the right and bottom with no left rule, and
        // without a width it wraps its content.
        assertEquals(RelativeLayout.TRUE, button.rules[RelativeLayout.ALIGN_PARENT_RIGHT])
        assertEquals(RelativeLayout.TRUE, button.rules[RelativeLayout.ALIGN_PARENT_BOTTOM])
        assertEquals(0, button.rules[RelativeLayout.ALIGN_PARENT_LEFT])
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, button.width)
        assertTrue(custom[2].first is ImageView)
    }

    @Test
    fun portraitLoginButtonDecidesWhetherLoginClosesThePage() {
        // Landscape asks to keep the page open, yet only the portrait button config decides the
        // outcome.
        val landscapeKeeps = BaseUIConfig(loginButtonConfig = LoginButtonItem(isFinishLoginPage = false))
        open(configure(BaseUIConfig(loginButtonConfig = LoginButtonItem()), listOf(), landscapeKeeps))
        // Portrait has a button config with isFinishLoginPage unset, so login closes the page.
        assertTrue(loginClosesThePage())
        open(configure(BaseUIConfig(), listOf(), landscapeKeeps))
        // With no portrait button config at all, the page stays open after login.
        assertTrue(!loginClosesThePage())
    }

    @Test
    fun drawablesAreFoundByNameWithoutExtension() {
        // Image paths are looked up as drawables by name without the extension: shanyan_logo.png
        // is found, and missing.png gives null.
        open(configure(BaseUIConfig(logoConfig = LogoItem(logoImgPath = "shanyan_logo.png"), navBarConfig = NavBarItem(navReturnImgPath = "missing.png")), listOf(), null))
        assertNotNull(portrait()["logoImgPath"])
        assertNull(portrait()["navReturnImgPath"])
    }

    /**
     * Starts the next recorded login page, clicks login and reports whether the page is finishing.
     */
    private fun loginClosesThePage(): Boolean {
        val page = startLoginPage()
        page.findViewById<Button>(ShanYanLoginActivity.LOGIN_BUTTON_ID)!!.performClick()
        return page.isFinishing
    }

    private fun portrait(): Map<String, Any?> = manager.portraitConfig!!.values

    private fun open(configure: ShanYanUIConfigureJSONObject) {
        module.quickAuthLoginWithConfigureByJs(configure, UTSCallback { }, UTSCallback { })
    }

    private fun startLoginPage(): Activity {
        // The login page's Intent is recorded on the application, so that is where it is read.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(ShanYanLoginActivity::class.java, intent).setup().get()
    }

    /**
     * Passes a collecting callback; single() fails the test unless exactly one result arrived
     * during the call.
     */
    private fun response(call: (UTSCallback) -> Unit): CLResultResponse {
        val got = ArrayList<CLResultResponse>()
        call(UTSCallback { got.add(it[0] as CLResultResponse) })
        return got.single()
    }

    /**
     * A null landscape leaves horizontalConfig null; a landscape config that is given gets no
     * widgets.
     */
    private fun configure(portrait: BaseUIConfig, widgets: List<WidgetItem>, landscape: BaseUIConfig?) =
        ShanYanUIConfigureJSONObject().apply {
            androidConfig = AuthAndroidUIConfigure(AndroidUIConfigItem(portrait, UTSArray(widgets)), landscape?.let { AndroidUIConfigItem(it, null) })
        }
}
