/*
 * Drives a short-drama SDK and an ad SDK entirely through reflection, and turns their callbacks
 * into plugin events. prepare must succeed before anything else is used: it makes sure TTAdSdk is
 * initialized and started, then initializes DJXSdk once and starts it. After that, service
 * requests pass an IDJXCallback proxy that reports a UTSJSONObject or a ShortDramaError, and the
 * widget factories fill SDK params objects through optional setters and return an opaque widget
 * for attachWidgetFragment and destroyWidget. Unlock listener proxies emit unlock events, and
 * custom-ad unlocks store the SDK callback in unlockTasks under a taskId that
 * notifyUnlockAdWillShow and completeUnlock later use. Top-level helpers match methods by name and
 * argument types and read fields or getters. They also turn playback callbacks into play, draw and
 * ad events, keeping separate progress state for "draw" and for every other source.
 */
package uts.sdk.modules.ttShortDjx

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bytedance.sdk.djx.DJXRewardAdResult
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.toString
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.InetAddress

/**
 * Android 原生桥接层。
 * 通过反射调用短剧 SDK（DJXSdk/IDJX*）和 GroMore/Pangle 的 TTAdSdk，插件本身不打包广告 SDK。
 */
object DJXNativeBridge {
	/**
	 * Application context saved by the last prepare call. logNetworkDiagnostics reads it by
	 * reflection on this exact field name, so renaming it makes the diagnostics return without
	 * logging anything.
	 */
	private var appContext : Context? = null
	/**
	 * Set only after initDJXSdk returns without throwing. A later prepare call, for example after
	 * a failed start, then skips init and only calls start again.
	 */
	private var djxDidInit : Boolean = false
	/**
	 * Pending custom-ad unlocks keyed by taskId. createNativeUnlockTask adds entries and only
	 * completeUnlock removes them; notifyUnlockAdWillShow reads an entry but leaves it in place.
	 */
	private val unlockTasks = mutableMapOf<String, AndroidUnlockTask>()
	/**
	 * Failure text from the last completeUnlock that failed. It is reset to empty when a
	 * completion succeeds and is read through getLastUnlockError.
	 */
	private var lastUnlockError : String = ""

	/**
	 * 反射查询 DJXSdk 是否已启动成功。
	 */
	fun isStartSuccess() : Boolean {
		// A null or non-Boolean return counts as not started. Any reflection failure, such as the
		// DJXSdk class being absent, is logged and also reported as false.
		return try {
			val method = djxSdkClass().getMethod("isStartSuccess")
			method.invoke(null) as? Boolean ?: false
		} catch (error : Throwable) {
			log("DJXSdk.isStartSuccess reflect failed: ${error}", error)
			false
		}
	}

	/**
	 * 先确保 TTAdSdk 就绪（必要时用 adSiteId 初始化并启动），再反射初始化并启动短剧 SDK。
	 */
	fun prepare(context : Context, settingFileName : String, adSiteId : String, success : () -> Unit, fail : (ShortDramaError) -> Unit) {
		// Saved first so that onError diagnostics have a context even if the later steps fail.
		appContext = context.applicationContext
		log("prepare start setting=${settingFileName}, adSiteId=${adSiteId}, DJXSdkStarted=${isStartSuccess()}, TTAdSdkStarted=${isTTAdSdkInitSuccess()}")

		// An already started DJXSdk reports success right away, without checking the ad SDK again.
		if (isStartSuccess()) {
			success()
			return
		}

		try {
			// The lambda runs either at once (ad SDK already ready) or later from TTAdSdk's start
			// callback. Either way, DJXSdk init and start only happen after the ad SDK is up, and
			// the inner try catches failures on that deferred path.
			prepareAdSdk(context, adSiteId, fail) {
				try {
					// Guards init so that repeated prepare calls after a failed start do not
					// initialize DJXSdk twice.
					if (!djxDidInit) {
						initDJXSdk(context, settingFileName)
						djxDidInit = true
					}
					// The result arrives asynchronously through the StartListener proxy built in
					// startDJXSdk.
					startDJXSdk(onSuccess = {
						success()
					}, onFail = { error ->
						fail(error)
					})
				} catch (error : Throwable) {
					log("Android DJXSdk prepare failed: ${error}", error)
					// -7001 is the code this bridge uses for its own reflection or setup failures,
					// as opposed to codes reported by the SDKs.
					fail(ShortDramaError(-7001, "Android DJXSdk prepare failed: ${error}"))
				}
			}
		} catch (error : Throwable) {
			log("Android SDK prepare failed: ${error}", error)
			fail(ShortDramaError(-7001, "Android SDK prepare failed: ${error}"))
		}
	}

	/**
	 * TTAdSdk 已就绪时直接继续，否则反射初始化并启动广告 SDK。
	 */
	private fun prepareAdSdk(context : Context, siteId : String, fail : (ShortDramaError) -> Unit, success : () -> Unit) {
		// initAndStartAdSdkReflectively repeats this readiness check itself, so either path
		// reaches success without a second init.
		if (isTTAdSdkInitSuccess()) {
			log("TTAdSdk already ready")
			success()
			return
		}
		initAndStartAdSdkReflectively(context, siteId, success, fail)
	}

	/**
	 * 用 DJXSdkConfig.Builder 构建配置后调用 DJXSdk.init(context, settingFileName, config)。
	 */
	private fun initDJXSdk(context : Context, settingFileName : String) {
		// The builder is the nested class, addressed by its binary name with '$'.
		val builderClass = Class.forName("com.bytedance.sdk.djx.DJXSdkConfig\$Builder")
		val builder = builderClass.getDeclaredConstructor().newInstance()
		// invokeOptional swallows every failure, so a builder version without one of these setters
		// leaves that option at its SDK default. The values sent are fixed here: debug and newUser
		// true, the outer fold-device flag false, and the two fold adaptation options true.
		invokeOptional(builder, "debug", true)
		invokeOptional(builder, "newUser", true)
		invokeOptional(builder, "isFoldDeviceFromOuter", false)
		invokeOptional(builder, "isUseSdkInnerFoldDeviceMethod", true)
		invokeOptional(builder, "isEnableFoldableScreenAdaptation", true)

		// build is found by name and zero parameters only; a null result is treated the same as a
		// missing method.
		val build = findMethod(builderClass, "build", 0) ?: throw IllegalStateException("DJXSdkConfig.Builder.build not found")
		val config = build.invoke(builder) ?: throw IllegalStateException("DJXSdkConfig.Builder.build not found")
		log("DJXSdk.init setting=${settingFileName}")
		// invokeStatic picks the init overload whose three parameters accept (Context, String,
		// config).
		invokeStatic(djxSdkClass(), "init", context, settingFileName, config)
	}

	/**
	 * 启动 DJXSdk 并把启动回调转换成页面层 ShortDramaError。
	 */
	private fun startDJXSdk(onSuccess : () -> Unit, onFail : (ShortDramaError) -> Unit) {
		log("DJXSdk.start")
		// StartListener is loaded as an interface so that a dynamic Proxy can implement it without
		// a compile-time dependency.
		val listenerClass = Class.forName("com.bytedance.sdk.djx.DJXSdk\$StartListener")
		val listener = Proxy.newProxyInstance(listenerClass.classLoader, arrayOf(listenerClass), InvocationHandler { _, method, args ->
			if (method.declaringClass == Any::class.java) {
				return@InvocationHandler null
			}

			// A callback with no parameters gives a null args array, which is normalized to empty
			// here.
			val callbackArgs : Array<Any?> = args ?: emptyArray()

			// Only callbacks with at least three arguments are read, as (success flag, message,
			// error object); other listener methods fall through and return null. Example: (false,
			// "", err) gives an empty message, so the text from toShortDramaError(err) is used
			// instead.
			if (callbackArgs.size >= 3) {
				val success = (callbackArgs.getOrNull(0) as? Boolean) ?: false
				val message = callbackArgs.getOrNull(1)?.toString(10) ?: ""
				val errorValue = callbackArgs.getOrNull(2)
				log("DJXSdk.start callback method=${method.name}, success=${success}, message=${message}, error=${errorValue}")
				if (success) {
					onSuccess()
				} else {
					val error = if (errorValue != null) toShortDramaError(errorValue) else ShortDramaError(-1, "unknown error")
					// A non-empty SDK message replaces the converted error's message, but the code
					// and detail still come from the error object.
					onFail(ShortDramaError(error.code, if (message.isEmpty()) error.message else message, error.detail))
				}
			}
			null
		})
		// The proxy is passed to the static DJXSdk.start.
		invokeStatic(djxSdkClass(), "start", listener)
	}

	/**
	 * 请求全部短剧列表。
	 */
	fun requestAllDrama(page : Int, pageSize : Int, order : Boolean, success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) {
		log("requestAllDrama page=${page}, pageSize=${pageSize}, order=${order}")
		// The argument order must match the IDJXService method signature, with the callback proxy
		// last. Int and Boolean values are boxed here and accepted for primitive parameters by
		// isAssignable.
		invokeService("requestAllDrama", arrayOf(page, pageSize, order, dramaCallback(success, fail)))
	}

	/**
	 * 请求推荐短剧列表。
	 */
	fun requestAllDramaByRecommend(page : Int, pageSize : Int, success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) {
		log("requestAllDramaByRecommend page=${page}, pageSize=${pageSize}")
		// Same pattern as requestAllDrama, without the order argument.
		invokeService("requestAllDramaByRecommend", arrayOf(page, pageSize, dramaCallback(success, fail)))
	}

	/**
	 * 根据短剧 ID 列表请求短剧信息。
	 */
	fun requestDrama(ids : ArrayList<Long>, success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) {
		log("requestDrama ids=${ids}")
		// The ArrayList itself is passed as the SDK argument; invokeService only checks that the
		// parameter type accepts it.
		invokeService("requestDrama", arrayOf(ids, dramaCallback(success, fail)))
	}

	/**
	 * 请求短剧分类列表。
	 */
	fun requestDramaCategoryList(success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) {
		log("requestDramaCategoryList")
		invokeService("requestDramaCategoryList", arrayOf(dramaCallback(success, fail)))
	}

	/**
	 * 按分类分页请求短剧。
	 */
	fun requestDramaByCategory(category : String, page : Int, pageSize : Int, order : Int, success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) {
		log("requestDramaByCategory category=${category}, page=${page}, pageSize=${pageSize}, order=${order}")
		// Here order is an Int, while requestAllDrama sends a Boolean. Each is forwarded unchanged
		// to the SDK method of that name.
		invokeService("requestDramaByCategory", arrayOf(category, page, pageSize, order, dramaCallback(success, fail)))
	}

	/**
	 * 分页获取短剧播放历史。
	 */
	fun getDramaHistory(page : Int, pageSize : Int, success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) {
		log("getDramaHistory page=${page}, pageSize=${pageSize}")
		invokeService("getDramaHistory", arrayOf(page, pageSize, dramaCallback(success, fail)))
	}

	/**
	 * 清空短剧播放历史。
	 */
	fun clearDramaHistory(success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) {
		log("clearDramaHistory")
		invokeService("clearDramaHistory", arrayOf(dramaCallback(success, fail)))
	}

	/**
	 * 分页获取收藏列表。
	 */
	fun getFavorList(page : Int, pageSize : Int, success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) {
		log("getFavorList page=${page}, pageSize=${pageSize}")
		invokeService("getFavorList", arrayOf(page, pageSize, dramaCallback(success, fail)))
	}

	/**
	 * 查询短剧剧集状态。
	 */
	fun getEpisodesStatus(dramaId : Long, freeEpisodeCount : Int, success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) {
		log("getEpisodesStatus dramaId=${dramaId}, freeEpisodeCount=${freeEpisodeCount}")
		// freeEpisodeCount is forwarded unchanged here, unlike the widget configs, which raise it
		// to at least 1.
		invokeService("getEpisodesStatus", arrayOf(dramaId, freeEpisodeCount, dramaCallback(success, fail)))
	}

	/**
	 * 回传短剧点赞事件。
	 */
	fun likeEpisode(dramaId : Long, episode : Int, like : Boolean, success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) {
		log("likeEpisode dramaId=${dramaId}, episode=${episode}, like=${like}")
		invokeService("likeEpisode", arrayOf(dramaId, episode, like, dramaCallback(success, fail)))
	}

	/**
	 * 回传短剧收藏事件。
	 */
	fun favorDrama(dramaId : Long, episode : Int, favor : Boolean, success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) {
		log("favorDrama dramaId=${dramaId}, episode=${episode}, favor=${favor}")
		invokeService("favorDrama", arrayOf(dramaId, episode, favor, dramaCallback(success, fail)))
	}

	/**
	 * 按关键词搜索短剧。
	 */
	fun searchDrama(keyword : String, fuzzy : Boolean, page : Int, pageSize : Int, success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) {
		log("searchDrama keyword=${keyword}, fuzzy=${fuzzy}, page=${page}, pageSize=${pageSize}")
		invokeService("searchDrama", arrayOf(keyword, fuzzy, page, pageSize, dramaCallback(success, fail)))
	}

	/**
	 * 创建短剧详情组件，可通过 attachWidgetFragment 挂载到 Activity 容器。
	 */
	fun createDramaDetailWidget(
		dramaId : Long,
		startEpisode : Int,
		freeEpisodeCount : Int,
		unlockEpisodeCount : Int,
		unlockAdMode : String,
		hideBack : Boolean,
		hideTopInfo : Boolean,
		hideBottomInfo : Boolean,
		hideMore : Boolean,
		hideLikeButton : Boolean,
		hideFavorButton : Boolean,
		hideRewardDialog : Boolean,
		topOffset : Int,
		bottomOffset : Int
	) : Any {
		// Order matters: the detail config is obtained first, listeners and UI options are applied
		// to it, then it is wrapped into params before the factory call. Free and unlock counts
		// are passed as given, without the at-least-1 adjustment that
		// createCommonDramaDetailConfig applies.
		log("createDramaDetailWidget dramaId=${dramaId}, startEpisode=${startEpisode}, free=${freeEpisodeCount}, lock=${unlockEpisodeCount}, adMode=${unlockAdMode}, hideTopInfo=${hideTopInfo}")
		val modeClass = Class.forName("com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode")
		val mode = resolveUnlockAdMode(modeClass, unlockAdMode)
		// The real dramaId is the fallback for unlock confirmation when the SDK's drama model has
		// no readable id.
		val listener = createUnlockListener(dramaId, unlockEpisodeCount, "detail")
		val configClass = Class.forName("com.bytedance.sdk.djx.model.DJXDramaDetailConfig")
		val detailConfig = invokeStatic(configClass, "obtain", mode, freeEpisodeCount, listener) ?: throw IllegalStateException("DJXDramaDetailConfig.obtain returned null")
		attachDramaDetailListeners(detailConfig)
		applyDramaDetailUiConfig(detailConfig, hideBack, hideTopInfo, hideBottomInfo, hideMore, hideLikeButton, hideFavorButton, hideRewardDialog, topOffset, bottomOffset)

		val paramsClass = Class.forName("com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams")
		// params obtain takes (dramaId, startEpisode, config), matched by compatibility through
		// invokeStatic.
		val params = invokeStatic(paramsClass, "obtain", dramaId, startEpisode, detailConfig) ?: throw IllegalStateException("DJXWidgetDramaDetailParams.obtain returned null")
		val sdk = invokeStatic(djxSdkClass(), "factory") ?: throw IllegalStateException("DJXSdk.factory returned null")
		// The widget returned is opaque; callers only pass it to attachWidgetFragment and
		// destroyWidget.
		return invokeAny(sdk, "createDramaDetail", params) ?: throw IllegalStateException("createDramaDetail returned null")
	}

	/**
	 * 创建短剧沉浸流组件，可通过 attachWidgetFragment 挂载到 Activity 容器。
	 */
	fun createDrawWidget(
		channelType : String,
		hideChannelName : Boolean,
		hideDramaInfo : Boolean,
		hideDramaEnter : Boolean,
		enableRefresh : Boolean,
		hideClose : Boolean,
		dramaFree : Int,
		topDramaId : String,
		freeEpisodeCount : Int,
		unlockEpisodeCount : Int,
		unlockAdMode : String
	) : Any {
		log("createDrawWidget channel=${channelType}, hideChannel=${hideChannelName}, hideInfo=${hideDramaInfo}, hideEnter=${hideDramaEnter}, refresh=${enableRefresh}, hideClose=${hideClose}, dramaFree=${dramaFree}, topDramaId=${topDramaId}, free=${freeEpisodeCount}, lock=${unlockEpisodeCount}, adMode=${unlockAdMode}")
		val paramsClass = Class.forName("com.bytedance.sdk.djx.params.DJXWidgetDrawParams")
		// Every setter below goes through invokeOptionalAny, which logs and skips a method the
		// params class lacks, so a missing option never aborts widget creation.
		val params = invokeStatic(paramsClass, "obtain") ?: throw IllegalStateException("DJXWidgetDrawParams.obtain returned null")
		// drawContentType is always sent as 1, whatever the inputs.
		invokeOptionalAny(params, "drawContentType", 1)
		invokeOptionalAny(params, "drawChannelType", toDrawChannelType(channelType))
		invokeOptionalAny(params, "hideChannelName", hideChannelName)
		invokeOptionalAny(params, "hideDramaInfo", hideDramaInfo)
		invokeOptionalAny(params, "hideDramaEnter", hideDramaEnter)
		invokeOptionalAny(params, "enableRefresh", enableRefresh)
		// The extra null makes this a two-argument call, so only a hideClose method with two
		// parameters can match; a one-parameter hideClose is never chosen here.
		invokeOptionalAny(params, "hideClose", hideClose, null)
		// applyOptionalAny falls back to a field or setter of the same name when no listener
		// method fits.
		applyOptionalAny(params, "listener", DrawListenerBridge())
		applyOptionalAny(params, "dramaListener", DramaListenerBridge())
		applyOptionalAny(params, "adListener", AdListenerBridge())
		// Example: a dramaFree of 0 or -3 is sent as 1.
		invokeOptionalAny(params, "dramaFree", dramaFree.coerceAtLeast(1))
		// A topDramaId that is non-numeric, empty or not positive (for example "abc" or "0")
		// leaves the option unset.
		val topId = topDramaId.toLongOrNull() ?: 0L
		if (topId > 0L) {
			invokeOptionalAny(params, "topDramaId", topId)
		}
		// The "draw" label only reaches the unlock listener's log lines; it does not select any
		// behavior.
		invokeOptionalAny(params, "detailConfig", createCommonDramaDetailConfig(freeEpisodeCount, unlockEpisodeCount, unlockAdMode, "draw"))

		val sdk = invokeStatic(djxSdkClass(), "factory") ?: throw IllegalStateException("DJXSdk.factory returned null")
		return invokeAny(sdk, "createDraw", params) ?: throw IllegalStateException("createDraw returned null")
	}

	/**
	 * 创建短剧大厅组件，可通过 attachWidgetFragment 挂载到 Activity 容器。
	 */
	fun createDramaHomeWidget(
		showChangeBtn : Boolean,
		showPageTitle : Boolean,
		showBackBtn : Boolean,
		topOffset : Int,
		topDramaId : String,
		freeEpisodeCount : Int,
		unlockEpisodeCount : Int,
		unlockAdMode : String
	) : Any {
		log("createDramaHomeWidget showChange=${showChangeBtn}, showTitle=${showPageTitle}, showBack=${showBackBtn}, topOffset=${topOffset}, topDramaId=${topDramaId}, free=${freeEpisodeCount}, lock=${unlockEpisodeCount}, adMode=${unlockAdMode}")

		val paramsClass = Class.forName("com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams")
		// Home params are obtained with the shared detail config as their only argument, so unlock
		// behavior for dramas opened from the home widget comes from that config.
		val params = invokeStatic(paramsClass, "obtain", createCommonDramaDetailConfig(freeEpisodeCount, unlockEpisodeCount, unlockAdMode, "home")) ?: throw IllegalStateException("DJXWidgetDramaHomeParams.obtain returned null")
		applyOptionalAny(params, "listener", HomeListenerBridge())
		invokeOptionalAny(params, "showChangeBtn", showChangeBtn)
		invokeOptionalAny(params, "showPageTitle", showPageTitle)
		invokeOptionalAny(params, "showBackBtn", showBackBtn)
		// The method name is looked up exactly as "setTopOffset", unlike the other options, which
		// have no set prefix.
		invokeOptionalAny(params, "setTopOffset", topOffset)
		val topId = topDramaId.toLongOrNull() ?: 0L
		if (topId > 0L) {
			invokeOptionalAny(params, "topDramaId", topId)
		}

		val sdk = invokeStatic(djxSdkClass(), "factory") ?: throw IllegalStateException("DJXSdk.factory returned null")
		return invokeAny(sdk, "createDramaHome", params) ?: throw IllegalStateException("createDramaHome returned null")
	}

	/**
	 * 把频道类型映射为 SDK 常量：theater 为 2，recommendTheater 为 3，其余为 1。
	 */
	private fun toDrawChannelType(channelType : String) : Int {
		// Comparison is exact and case-sensitive, so "Theater" or an empty string maps to 1.
		return if (channelType == "theater") {
			2
		} else if (channelType == "recommendTheater") {
			3
		} else {
			1
		}
	}

	/**
	 * 创建 DJXDramaDetailConfig，供沉浸流、大厅复用。
	 */
	private fun createCommonDramaDetailConfig(freeEpisodeCount : Int, unlockEpisodeCount : Int, unlockAdMode : String, source : String) : Any {
		val modeClass = Class.forName("com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode")
		val mode = resolveUnlockAdMode(modeClass, unlockAdMode)
		// These configs are not tied to one drama, so 0 is the fallback id when the SDK's drama
		// model has none. Both counts are raised to at least 1: for example, free 0 becomes 1.
		val listener = createUnlockListener(0L, unlockEpisodeCount.coerceAtLeast(1), source)
		val configClass = Class.forName("com.bytedance.sdk.djx.model.DJXDramaDetailConfig")
		val detailConfig = invokeStatic(configClass, "obtain", mode, freeEpisodeCount.coerceAtLeast(1), listener) ?: throw IllegalStateException("DJXDramaDetailConfig.obtain returned null")

		attachDramaDetailListeners(detailConfig)
		return detailConfig
	}

	/**
	 * 为详情配置挂载剧集监听和广告监听。
	 */
	private fun attachDramaDetailListeners(detailConfig : Any) {
		val dramaListener = DramaListenerBridge()
		// "dramaListener" is tried only when "listener" could not be applied by method, field or
		// setter, so a config never gets both.
		if (!applyOptionalAny(detailConfig, "listener", dramaListener)) {
			applyOptionalAny(detailConfig, "dramaListener", dramaListener)
		}
		applyOptionalAny(detailConfig, "adListener", AdListenerBridge())
	}

	/**
	 * 按入参设置详情页 UI 选项；偏移量小于 0 时不设置。
	 */
	private fun applyDramaDetailUiConfig(
		detailConfig : Any,
		hideBack : Boolean,
		hideTopInfo : Boolean,
		hideBottomInfo : Boolean,
		hideMore : Boolean,
		hideLikeButton : Boolean,
		hideFavorButton : Boolean,
		hideRewardDialog : Boolean,
		topOffset : Int,
		bottomOffset : Int
	) {
		// Two-argument form: only a hideBack method taking two parameters can match, and null is
		// sent as the second one.
		invokeOptionalAny(detailConfig, "hideBack", hideBack, null)
		invokeOptionalAny(detailConfig, "hideTopInfo", hideTopInfo)
		invokeOptionalAny(detailConfig, "hideBottomInfo", hideBottomInfo)
		invokeOptionalAny(detailConfig, "hideMore", hideMore)
		invokeOptionalAny(detailConfig, "hideLikeButton", hideLikeButton)
		invokeOptionalAny(detailConfig, "hideFavorButton", hideFavorButton)
		invokeOptionalAny(detailConfig, "hideRewardDialog", hideRewardDialog)
		// Offsets go through setOptionalValue (field, then setter) rather than a method with the
		// option's own name. An offset of 0 is applied.
		if (topOffset >= 0) {
			setOptionalValue(detailConfig, "topOffset", topOffset)
		}
		if (bottomOffset >= 0) {
			setOptionalValue(detailConfig, "bottomOffset", bottomOffset)
		}
	}

	/**
	 * custom 模式依次尝试自定义解锁常量，都不存在时回退到 MODE_COMMON。
	 */
	private fun resolveUnlockAdMode(modeClass : Class<*>, unlockAdMode : String) : Any? {
		// Only the exact string "custom" tries the custom constants, in list order, and the first
		// readable field wins. Any other value, including an empty string, uses MODE_COMMON. If
		// MODE_COMMON is absent too, the NoSuchFieldException reaches the widget factory.
		if (unlockAdMode == "custom") {
			val customNames = listOf("MODE_SPECIFIC", "MODE_CUSTOM", "MODE_CUSTOM_AD")

			for (name in customNames) {
				try {
					return readStaticField(modeClass, name)
				} catch (error : Throwable) {}
			}
		}
		return readStaticField(modeClass, "MODE_COMMON")
	}

	/**
	 * 创建 IDJXDramaUnlockListener 代理，把解锁流程转为 unlock 事件。
	 */
	private fun createUnlockListener(defaultDramaId : Long, unlockEpisodeCount : Int, source : String) : Any {
		val listenerClass = Class.forName("com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener")
		// The proxy dispatches by method name; names not listed, including Object methods, just
		// return null.
		return Proxy.newProxyInstance(listenerClass.classLoader, arrayOf(listenerClass), InvocationHandler { _, method, args ->
			when (method.name) {
				// 解锁流程开始。
				"unlockFlowStart" -> {
					// Arguments are read by position as (drama, callback, extra map); any of them
					// may be null.
					val drama = args?.getOrNull(0)
					val callback = args?.getOrNull(1)
					val extraMap = args?.getOrNull(2)
					log("${source} unlockFlowStart drama=${drama}, callback=${callback}, map=${extraMap}")
					// The start event is emitted before confirmation, with no taskId and code 0,
					// so listeners see it even if confirmation then fails.
					DJXAndroidBridge.emitUnlockEvent("unlockStart", "", 0, "", drama, normalizedUnlockExtra(drama, "", extraMap))

					try {
						// 确认解锁；失败时打印 callback 可用方法便于排查。
						val dramaId = readLongValue(drama, "id", defaultDramaId)
						if (callback != null) {
							// The SDK callback receives an unlock info built with the ad unlock
							// method for this many episodes, at least 1.
							confirmUnlock(callback, dramaId, unlockEpisodeCount.coerceAtLeast(1))
						}
					} catch (error : Throwable) {
						log("${source} unlockFlowStart confirm failed: ${error}", error)
						if (callback != null) {
							logCallbackMethods(callback)
						}
					}
				}

				// 自定义广告解锁。
				"showCustomAd" -> {
					val drama = args?.getOrNull(0)
					val customAdCallback = args?.getOrNull(1)
					// The taskId in the unlockRequired event is the key the page must later pass
					// to notifyUnlockAdWillShow and completeUnlock.
					val taskId = createNativeUnlockTask(customAdCallback)
					log("${source} custom ad required taskId=${taskId} drama=${drama}")
					DJXAndroidBridge.emitUnlockEvent("unlockRequired", taskId, 0, "", drama, normalizedUnlockExtra(drama, taskId, null))
				}

				"unlockFlowEnd" -> {
					val drama = args?.getOrNull(0)
					val errValue = args?.getOrNull(1)
					val extraMap = args?.getOrNull(2)
					// A null or non-Number error value is read as 0, which counts as success.
					val err = (errValue as? Number)?.toInt() ?: 0
					log("${source} unlockFlowEnd drama=${drama}, err=${errValue}, map=${extraMap}")
					val success = err == 0
					// On failure the message is the error value's text. For example, an err of 7
					// gives code 7 and message "7".
					val message = if (success) "" else if (errValue != null) errValue.toString(10) ?: "unlock failed" else "unlock failed"
					DJXAndroidBridge.emitUnlockEvent("unlockEnd", "", err, message, drama, normalizedUnlockExtra(drama, "", extraMap))
				}
			}
			null
		})
	}

	/**
	 * 用 taskId 保存 onShow/onRewardVerify 回调对象，后续按 taskId 回灌广告结果。
	 */
	private fun createNativeUnlockTask(customAdCallback : Any?) : String {
		// The id has the form "<current millis>_<random 0..99999>".
		val taskId = "${System.currentTimeMillis()}_${(Math.random() * 100000).toInt()}"
		unlockTasks[taskId] = AndroidUnlockTask(customAdCallback = customAdCallback)
		return taskId
	}

	/**
	 * 通知 SDK 进入自定义广告展示阶段。
	 */
	fun notifyUnlockAdWillShow(taskId : String, cpm : String) : Boolean {
		// Returns false for an unknown task or a task without a callback. The task is not removed
		// here, so completeUnlock can still find it later.
		val task = unlockTasks.get(taskId) ?: return false
		val customAdCallback = task.customAdCallback ?: return false

		try {
			// 自定义广告进入展示阶段时回调 onShow(cpm)。
			invokeAny(customAdCallback, "onShow", cpm)
			// The flag stops completeUnlock from calling onShow a second time.
			task.didNotifyWillShow = true
			return true
		} catch (error : Throwable) {
			log("custom ad onShow failed taskId=${taskId}: ${error}", error)
			return false
		}
	}

	/**
	 * 通知 SDK 广告验证结果。
	 */
	fun completeUnlock(taskId : String, success : Boolean, cpm : String, extra : UTSJSONObject) : Boolean {
		// The task is removed before any callback runs, so each taskId completes at most once,
		// even if onRewardVerify then throws; a repeated call reports "not found".
		val task = unlockTasks.remove(taskId)

		if (task == null) {
			lastUnlockError = "unlock task not found: ${taskId}"
			return false
		}

		val customAdCallback = task.customAdCallback

		if (customAdCallback == null) {
			lastUnlockError = "custom ad callback is null: ${taskId}"
			return false
		}

		try {
			if (!task.didNotifyWillShow) {
				// 未调用 notifyUnlockAdWillShow 时先补调 onShow。
				invokeAny(customAdCallback, "onShow", cpm)
			}
			val rewardExtra = mutableMapOf<String, Any>()
			// Only non-null values of extra are copied into the plain map that DJXRewardAdResult
			// takes.
			for (key in extra) {
				val value = extra.get(key)
				if (value != null) {
					rewardExtra[key] = value
				}
			}
			// 用 DJXRewardAdResult 回传广告验证结果。
			val result = DJXRewardAdResult(success, rewardExtra)
			invokeAny(customAdCallback, "onRewardVerify", result)
			lastUnlockError = ""
			return true
		} catch (error : Throwable) {
			// Reflection wraps exceptions thrown inside the SDK in InvocationTargetException;
			// unwrapping it stores the SDK's own exception text.
			val detail = if (error is InvocationTargetException && error.targetException != null) {
				error.targetException
			} else {
				error
			}
			lastUnlockError = "custom ad onRewardVerify failed taskId=${taskId}: ${detail}"
			return false
		}
	}

	/**
	 * 返回最近一次 completeUnlock 的错误信息。
	 */
	fun getLastUnlockError() : String {
		return lastUnlockError
	}

	/**
	 * 把组件的 Fragment 替换进 Activity 的指定容器。
	 */
	fun attachWidgetFragment(activity : Activity, containerId : Int, widget : Any) {
		// The widget's fragment is cast to the platform android.app.Fragment, so it goes through
		// the Activity's platform FragmentManager; commit schedules the replace rather than
		// running it immediately.
		val fragment = invokeAny(widget, "getFragment2") as Fragment
		activity.getFragmentManager()
			.beginTransaction()
			.replace(containerId, fragment)
			.commit()
	}

	/**
	 * 调用组件的 destroy() 释放组件。
	 */
	fun destroyWidget(widget : Any) {
		// Uses the same reflective lookup as the other calls, so a widget without destroy() throws
		// NoSuchMethodException to the caller.
		invokeAny(widget, "destroy")
	}

	/**
	 * 通过 DJXSdk.service() 按方法名反射调用 IDJXService。
	 */
	private fun invokeService(name : String, args : Array<Any?>) {
		// The service is fetched from DJXSdk on every request rather than cached.
		val service = invokeStatic(djxSdkClass(), "service") ?: throw IllegalStateException("DJXSdk.service returned null")
		invokeAny(service, name, *args)
	}

	/**
	 * 创建 IDJXCallback 代理，统一转换成页面层的成功/失败回调。
	 */
	private fun dramaCallback(success : (data : Any?, others : UTSJSONObject?) -> Unit, fail : (ShortDramaError) -> Unit) : Any {
		val callbackClass = Class.forName("com.bytedance.sdk.djx.IDJXService\$IDJXCallback")
		// onSuccess gets (data, others), and others is flattened with toUTSJSONObject. onError
		// runs the network diagnostics before fail. Every other method is ignored.
		return Proxy.newProxyInstance(callbackClass.classLoader, arrayOf(callbackClass), InvocationHandler { _, method, args ->
			if (method.name == "onSuccess") {
				val data = args?.getOrNull(0)
				val others = args?.getOrNull(1)
				// The logged size is the element count when data is a Collection, and -1
				// otherwise.
				log("DJXSdk callback onSuccess size=${(data as? Collection<*>)?.size ?: -1}, others=${others}")
				success(data, toUTSJSONObject(others))
			} else if (method.name == "onError") {
				val error = args?.getOrNull(0)
				log("DJXSdk callback onError: ${error}")
				logNetworkDiagnostics("csj-sp.csjdeveloper.com")
				fail(toShortDramaError(error))
			}
			null
		})
	}

	/**
	 * 反射构建 TTAdConfig。
	 */
	private fun createTTAdConfigReflectively(siteId : String) : Any {
		val builderClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdConfig\$Builder")
		val builder = builderClass.getDeclaredConstructor().newInstance()
		// The site id becomes the TTAdConfig appId. The other options are fixed values, and each
		// setter is skipped silently if missing.
		invokeOptional(builder, "appId", siteId)
		invokeOptional(builder, "appName", "tt-short-djx")
		invokeOptional(builder, "allowShowNotify", true)
		invokeOptional(builder, "supportMultiProcess", true)
		invokeOptional(builder, "debug", true)

		val build = findMethod(builderClass, "build", 0) ?: throw IllegalStateException("TTAdConfig.Builder.build not found")
		return build.invoke(builder) ?: throw IllegalStateException("TTAdConfig.Builder.build not found")
	}

	/**
	 * 反射查询 TTAdSdk 是否已初始化成功；类不存在或调用失败时返回 false。
	 */
	private fun isTTAdSdkInitSuccess() : Boolean {
		try {
			// A null or non-Boolean result counts as not initialized; a missing class gets its own
			// log line before falling through to false.
			val result = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk").getMethod("isInitSuccess").invoke(null)
			return result as? Boolean ?: false
		} catch (error : ClassNotFoundException) {
			log("TTAdSdk class not found; host GroMore/Pangle module may not be enabled")
		} catch (error : Throwable) {
			log("TTAdSdk.isInitSuccess reflect failed: ${error}", error)
		}
		return false
	}

	/**
	 * 反射调用 TTAdSdk.init/start，启动结果转为 success/fail 回调。
	 */
	private fun initAndStartAdSdkReflectively(context : Context, siteId : String, success : () -> Unit, fail : (ShortDramaError) -> Unit) {
		try {
			val sdkClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk")
			val ready = sdkClass.getMethod("isInitSuccess").invoke(null)
			// Checked again because this helper can be reached while TTAdSdk is already up, and in
			// that case init must not run a second time.
			if ((ready as? Boolean) == true) {
				log("TTAdSdk already ready (reflect)")
				success()
				return
			}
			// An empty site id fails before any init call; the message names the settings key the
			// caller reads it from.
			if (siteId.isEmpty()) {
				log("TTAdSdk init failed: SDK_Setting.json init.site_id not found")
				fail(ShortDramaError(-7001, "TTAdSdk init failed: SDK_Setting.json init.site_id not found"))
				return
			}
			log("TTAdSdk not ready; try TTAdSdk.init/start by reflection, siteId=${siteId}")
			val config = createTTAdConfigReflectively(siteId)
			// init receives the application context and must run before start.
			invokeStatic(sdkClass, "init", context.applicationContext, config)

			val callbackClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk\$Callback")
			// start is looked up with the exact Callback interface type, not by compatibility
			// matching.
			val start = sdkClass.getMethod("start", callbackClass)
			val callback = Proxy.newProxyInstance(callbackClass.classLoader, arrayOf(callbackClass), InvocationHandler { _, method, args ->
				when (method.name) {
					"success" -> {
						log("TTAdSdk.start success (reflect)")
						success()
					}

					"fail" -> {
						// fail callbacks are read as (code, message); a missing or non-numeric
						// code becomes -1.
						val code = (args?.getOrNull(0) as? Number)?.toInt() ?: -1
						val message = args?.getOrNull(1)?.toString(10) ?: ""
						val text = "TTAdSdk is not initialized by host ad module. Please enable official Pangle/GroMore and initialize/load an ad before short drama. code=${code}, message=${message}"
						log(text, RuntimeException(text))
						fail(ShortDramaError(code, text))
					}
				}
				null
			})
			// The callback may fire later on an SDK thread, and the success or fail it triggers
			// then continues prepare's DJXSdk steps or ends them.
			start.invoke(null, callback)
		} catch (error : ClassNotFoundException) {
			val text = "TTAdSdk class not found. Enable official Pangle/GroMore module in the host app; plugin uses reflection and does not bundle ad SDK to avoid dependency conflicts."
			log(text, error)
			val detail = _uO()
			detail.set("reason", error.toString())
			fail(ShortDramaError(-7001, text, detail))
		} catch (error : Throwable) {
			// When the SDK itself threw, its exception text is used. If the target is null, the
			// text of the wrapper exception is used instead.
			val target = if (error is InvocationTargetException) error.targetException else null
			val reason = target?.toString() ?: error.toString()
			val text = "TTAdSdk reflection start failed: ${reason}"
			log(text, target ?: error)
			val detail = _uO()
			detail.set("reason", reason)
			fail(ShortDramaError(-7001, text, detail))
		}
	}

}

/**
 * Until a source has accepted a progress value, only a first current in (0, 5000] ms is accepted.
 */
private const val INITIAL_PROGRESS_MAX_MS = 5000.0
/**
 * Slack in ms for both checks: a current may exceed the duration, or fall behind the last accepted
 * value, by at most this much.
 */
private const val PROGRESS_BACKWARD_TOLERANCE_MS = 1500.0

/**
 * Playback state is kept separately for the "draw" source and for every other source. A source
 * other than "draw" reads and writes these detail fields; ad events ("sdk") store no duration.
 */
private var detailHasAcceptedProgress = false
/**
 * Last accepted progress in ms; null after clearProgressState.
 */
private var detailLastProgressMs: Double? = null
/**
 * Duration stored in the unit the SDK reported; it is converted to ms only when read, by
 * normalizeDurationToMs.
 */
private var detailLastDuration: Double? = null
/**
 * Set by play and resume, cleared by pause and resets; while false, onDurationChange emits
 * nothing.
 */
private var detailIsPlaying = false

/**
 * Same three values as the detail fields, kept separately for the "draw" source.
 */
private var drawHasAcceptedProgress = false
private var drawLastProgressMs: Double? = null
private var drawLastDuration: Double? = null
private var drawIsPlaying = false

/**
 * Errors from the log sink are swallowed, so logging never throws into SDK callbacks or the
 * bridge's catch blocks.
 */
internal fun log(message: String, throwable: Throwable? = null) {
	val suffix = if (throwable != null) ", error=$throwable" else ""
	try {
		DJXAndroidBridge.nativeLog("[tt-short-djx][android] $message$suffix")
	} catch (_ignored: Throwable) {
	}
}

/**
 * Resolved on every call and not cached; a missing class surfaces as ClassNotFoundException to the
 * caller.
 */
internal fun djxSdkClass(): Class<*> {
	return Class.forName("com.bytedance.sdk.djx.DJXSdk")
}

/**
 * Searches public methods, including inherited ones. The exception text has the form
 * "Class.name/arity".
 */
internal fun invokeStatic(clazz: Class<*>, name: String, vararg args: Any?): Any? {
	val method = findCompatibleMethod(clazz.methods.toList(), name, args.toList())
		?: throw NoSuchMethodException("${clazz.name}.$name/${args.size}")
	return method.invoke(null, *args)
}

/**
 * Lookup uses the runtime class of target, so for a proxy or an SDK implementation only its public
 * methods are candidates.
 */
internal fun invokeAny(target: Any, name: String, vararg args: Any?): Any? {
	val method = findCompatibleMethod(target.javaClass.methods.toList(), name, args.toList())
		?: throw NoSuchMethodException("${target.javaClass.name}.$name/${args.size}")
	return method.invoke(target, *args)
}

/**
 * Drops any failure without logging, unlike invokeOptionalAny.
 */
internal fun invokeOptional(target: Any, name: String, value: Any?) {
	try {
		invokeAny(target, name, value)
	} catch (_ignored: Throwable) {
	}
}

/**
 * Logs each skipped call, which makes missing SDK options visible in the native log.
 */
internal fun invokeOptionalAny(target: Any, name: String, vararg args: Any?) {
	try {
		invokeAny(target, name, *args)
	} catch (error: Throwable) {
		log("optional invoke skipped ${target.javaClass.name}.$name: $error")
	}
}

/**
 * Returns true when the method call worked, or when a single-argument call could be done as a
 * field or setter assignment instead. A method that exists but throws also triggers that fallback.
 */
internal fun applyOptionalAny(target: Any, name: String, vararg args: Any?): Boolean {
	try {
		invokeAny(target, name, *args)
		return true
	} catch (_ignored: Throwable) {
	}

	if (args.size == 1 && setOptionalValue(target, name, args[0])) {
		return true
	}

	log("optional apply skipped ${target.javaClass.name}.$name/${args.size}")
	return false
}

internal fun findMethod(clazz: Class<*>, name: String, argCount: Int): Method? {
	// Matches by name and arity only, with no type check; when there are overloads,
	// Class.getMethods gives no fixed order, so any of them may be returned.
	return clazz.methods.firstOrNull { it.name == name && it.parameterTypes.size == argCount }
}

/**
 * Candidates with the right name and arity are filtered first, and one whose parameters all accept
 * the arguments is preferred. Otherwise the first candidate is returned anyway, so a type mismatch
 * only fails at invoke, with IllegalArgumentException.
 */
private fun findCompatibleMethod(methods: List<Method>, name: String, args: List<Any?>): Method? {
	val candidates = methods.filter { it.name == name && it.parameterTypes.size == args.size }
	return candidates.firstOrNull { method ->
		method.parameterTypes.indices.all { index ->
			isAssignable(method.parameterTypes[index], args[index])
		}
	} ?: candidates.firstOrNull()
}

/**
 * null fits any reference type but no primitive. int, long, double and float accept any Number, so
 * a Long can be chosen for an int slot and still fail at invoke, which does not narrow. short,
 * byte and char accept anything.
 */
private fun isAssignable(type: Class<*>, value: Any?): Boolean {
	when {
		value == null -> return !type.isPrimitive
		type.isPrimitive -> return when (type.name) {
			"int" -> value is Int || value is Number
			"long" -> value is Long || value is Number
			"double" -> value is Double || value is Number
			"float" -> value is Float || value is Number
			"boolean" -> value is Boolean
			else -> true
		}
		else -> return type.isInstance(value)
	}
}

internal fun readStaticField(clazz: Class<*>, name: String): Any? {
	// Public fields only, including inherited ones; a missing field throws NoSuchFieldException,
	// which resolveUnlockAdMode relies on to try its next name.
	return clazz.getField(name).get(null)
}

/**
 * Tries a public field first, then the getter "get" plus the capitalized name, for example id to
 * getId. It returns null when the model is null or neither lookup works.
 */
private fun readValue(model: Any?, name: String): Any? {
	if (model == null) return null
	return try {
		model.javaClass.getField(name).get(model)
	} catch (_ignored: Throwable) {
		val getterName = "get" + name.substring(0, 1).uppercase() + name.substring(1)
		try {
			model.javaClass.getMethod(getterName).invoke(model)
		} catch (_ignored: Throwable) {
			null
		}
	}
}

/**
 * Numbers are truncated with toLong. Other values are parsed from their text, so "12" gives 12
 * while "12.5" gives defaultValue.
 */
internal fun readLongValue(model: Any?, name: String, defaultValue: Long): Long {
	val value = readValue(model, name) ?: return defaultValue
	return when (value) {
		is Number -> value.toLong()
		else -> value.toString(10).toLongOrNull() ?: defaultValue
	}
}

/**
 * Lists the callback's public methods, except those declared by Object, as name(paramTypes), to
 * show which confirm method it really has.
 */
internal fun logCallbackMethods(callback: Any) {
	try {
		val methods = callback.javaClass.methods
			.filterNot { it.declaringClass == Any::class.java }
			.joinToString {
				val params = it.parameterTypes.joinToString(prefix = "(", postfix = ")") { item -> item.name }
				it.name + params
			}
		log("UnlockCallback methods=$methods")
	} catch (error: Throwable) {
		log("log UnlockCallback methods failed: $error", error)
	}
}

internal fun confirmUnlock(callback: Any, dramaId: Long, unlockEpisodeCount: Int) {
	val info = createUnlockInfo(dramaId, unlockEpisodeCount)
	log("unlockFlowStart confirm info=$info")
	invokeAny(callback, "onConfirm", info)
}

/**
 * Tries the known DJXDramaUnlockInfo signatures first, then every declared constructor, from most
 * to fewest parameters, with arguments guessed from their types.
 */
private fun createUnlockInfo(dramaId: Long, unlockEpisodeCount: Int): Any {
	val unlockMethodClass = Class.forName("com.bytedance.sdk.djx.model.DJXDramaUnlockMethod")
	val methodAd = readStaticField(unlockMethodClass, "METHOD_AD")
	val unlockTypeDefault = readUnlockTypeDefault()

	val infoClass = Class.forName("com.bytedance.sdk.djx.model.DJXDramaUnlockInfo")
	tryKnownUnlockInfoConstructors(
		infoClass = infoClass,
		methodClass = unlockMethodClass,
		dramaId = dramaId,
		unlockEpisodeCount = unlockEpisodeCount,
		methodAd = methodAd,
		unlockTypeDefault = unlockTypeDefault,
	)?.let { return it }

	val constructors = infoClass.declaredConstructors.toList()
	log("DJXDramaUnlockInfo constructors=${constructors.joinToString { ctor -> ctor.parameterTypes.joinToString(prefix = "(", postfix = ")") { it.name } }}")

	// Non-synthetic constructors are preferred, and only if all are synthetic are those used.
	val candidates = constructors
		.filterNot { it.isSynthetic }
		.ifEmpty { constructors }
		.sortedByDescending { it.parameterTypes.size }

	for (ctor in candidates) {
		try {
			// Allows non-public constructors to be called.
			ctor.isAccessible = true
			val args = buildUnlockInfoArgs(
				ctor.parameterTypes,
				dramaId,
				unlockEpisodeCount,
				methodAd,
				unlockTypeDefault,
			) ?: continue
			log("DJXDramaUnlockInfo use ctor=${ctor.parameterTypes.joinToString(prefix = "(", postfix = ")") { it.name }}, args=${args.joinToString()}")
			// The first constructor that yields arguments and instantiates wins; each failure is
			// logged and the next one is tried.
			return ctor.newInstance(*args)
		} catch (error: Throwable) {
			val actual = if (error is InvocationTargetException) error.targetException ?: error else error
			log("DJXDramaUnlockInfo ctor failed params=${ctor.parameterTypes.joinToString { it.name }}, error=$actual")
		}
	}

	// The caller in unlockFlowStart catches this and logs the callback's methods.
	throw NoSuchMethodException("DJXDramaUnlockInfo compatible constructor not found")
}

private fun tryKnownUnlockInfoConstructors(
	infoClass: Class<*>,
	methodClass: Class<*>,
	dramaId: Long,
	unlockEpisodeCount: Int,
	methodAd: Any?,
	unlockTypeDefault: Any?,
): Any? {
	// The mode type is optional. Without it, only the two four-parameter signatures are tried.
	val unlockModeClass = try {
		Class.forName("com.bytedance.sdk.djx.model.DJXUnlockModeType")
	} catch (_ignored: Throwable) {
		null
	}
	val constructorSignatures = mutableListOf<Array<Class<*>>>()
	// Each shape is listed in primitive and boxed forms, since getDeclaredConstructor needs exact
	// parameter types.
	constructorSignatures.add(arrayOf(java.lang.Long.TYPE, java.lang.Integer.TYPE, methodClass, java.lang.Boolean.TYPE))
	constructorSignatures.add(arrayOf(java.lang.Long::class.java, java.lang.Integer::class.java, methodClass, java.lang.Boolean::class.java))
	if (unlockModeClass != null) {
		constructorSignatures.add(arrayOf(java.lang.Long.TYPE, java.lang.Integer.TYPE, methodClass, java.lang.Boolean.TYPE, java.lang.String::class.java, java.lang.Boolean.TYPE, unlockModeClass))
		constructorSignatures.add(arrayOf(java.lang.Long::class.java, java.lang.Integer::class.java, methodClass, java.lang.Boolean::class.java, java.lang.String::class.java, java.lang.Boolean::class.java, unlockModeClass))
		constructorSignatures.add(arrayOf(java.lang.Long.TYPE, java.lang.Integer.TYPE, methodClass, java.lang.Boolean.TYPE, unlockModeClass, java.lang.Boolean.TYPE))
		constructorSignatures.add(arrayOf(java.lang.Long::class.java, java.lang.Integer::class.java, methodClass, java.lang.Boolean::class.java, unlockModeClass, java.lang.Boolean::class.java))
	}

	for (signature in constructorSignatures) {
		try {
			val ctor = infoClass.getDeclaredConstructor(*signature)
			ctor.isAccessible = true
			// Arguments by size: 4 gives (id, count, METHOD_AD, false), 7 adds (null, false,
			// defaultMode), and 6 gives (id, count, METHOD_AD, false, defaultMode, false).
			val args = when (signature.size) {
				4 -> arrayOf<Any?>(dramaId, unlockEpisodeCount, methodAd, false)
				7 -> arrayOf<Any?>(dramaId, unlockEpisodeCount, methodAd, false, null, false, unlockTypeDefault)
				else -> arrayOf<Any?>(dramaId, unlockEpisodeCount, methodAd, false, unlockTypeDefault, false)
			}
			log("DJXDramaUnlockInfo use known ctor=${signature.joinToString(prefix = "(", postfix = ")") { it.name }}, args=${args.joinToString()}")
			return ctor.newInstance(*args)
		} catch (error: Throwable) {
			val actual = if (error is InvocationTargetException) error.targetException ?: error else error
			log("DJXDramaUnlockInfo known ctor failed params=${signature.joinToString { it.name }}, error=$actual")
		}
	}

	return null
}

/**
 * Tries the static field UNLOCKTYPE_DEFAULT, then an enum constant whose text is that name, then
 * the first enum constant. It returns null when the class is missing.
 */
private fun readUnlockTypeDefault(): Any? {
	try {
		val unlockModeClass = Class.forName("com.bytedance.sdk.djx.model.DJXUnlockModeType")
		return try {
			readStaticField(unlockModeClass, "UNLOCKTYPE_DEFAULT")
		} catch (_ignored: Throwable) {
			unlockModeClass.enumConstants?.firstOrNull {
				it.toString(10) == "UNLOCKTYPE_DEFAULT"
			} ?: unlockModeClass.enumConstants?.firstOrNull()
		}
	} catch (error: Throwable) {
		log("read DJXUnlockModeType default failed: $error", error)
	}
	return null
}

/**
 * Fills each parameter by its type. Example: (long, int, DJXDramaUnlockMethod, boolean) gives
 * [dramaId, count, METHOD_AD, false]. A constructor is rejected (null) when it lacks a method
 * slot, or has neither an id nor a count slot.
 */
private fun buildUnlockInfoArgs(
	types: Array<Class<*>>,
	dramaId: Long,
	unlockEpisodeCount: Int,
	methodAd: Any?,
	unlockTypeDefault: Any?,
): Array<Any?>? {
	val args = arrayOfNulls<Any>(types.size)
	var hasId = false
	var hasEpisode = false
	var hasMethod = false

	for (index in types.indices) {
		val type = types[index]
		when {
			// The instance checks come before the Long and Integer checks, so a parameter typed
			// Object takes methodAd, not the id.
			methodAd != null && type.isInstance(methodAd) -> {
				args[index] = methodAd
				hasMethod = true
			}
			unlockTypeDefault != null && type.isInstance(unlockTypeDefault) -> {
				args[index] = unlockTypeDefault
			}
			type == java.lang.Long.TYPE || type == java.lang.Long::class.java -> {
				args[index] = dramaId
				hasId = true
			}
			type == java.lang.Integer.TYPE || type == java.lang.Integer::class.java -> {
				args[index] = unlockEpisodeCount
				hasEpisode = true
			}
			type == java.lang.Boolean.TYPE || type == java.lang.Boolean::class.java -> {
				args[index] = false
			}
			// Any other reference type gets null; a primitive other than long, int or boolean
			// rejects the constructor.
			type == java.lang.String::class.java || !type.isPrimitive -> {
				args[index] = null
			}
			else -> return null
		}
	}

	if ((!hasId && !hasEpisode) || !hasMethod) {
		return null
	}
	return args
}

private fun createReflectListener(className: String, kind: String): Any? {
	return try {
		val listenerClass = Class.forName(className)
		if (!listenerClass.isInterface) {
			log("skip $className listener: SDK listener is not interface; direct subclass is unavailable in UTS compile")
			return null
		}
		Proxy.newProxyInstance(
			listenerClass.classLoader,
			arrayOf(listenerClass),
		) { _, method, args ->
			dispatchNativeListenerEvent(kind, method.name, args)
			null
		}
	} catch (error: Throwable) {
		log("create listener failed class=$className: $error", error)
		null
	}
}

private fun dispatchNativeListenerEvent(kind: String, methodName: String, args: Array<out Any?>?) {
	when (kind) {
		"play" -> dispatchPlayEvent(methodName, args)
		"draw" -> dispatchDrawEvent(methodName, args)
		"home" -> dispatchHomeEvent(methodName, args)
		"ad" -> dispatchAdEvent(methodName, args)
	}
}

/**
 * Events from every player except draw go out with source "detail", plus a drama object taken from
 * the raw map.
 */
private fun emitPlay(
	type: String,
	code: Int = 0,
	message: String = "",
	raw: Map<*, *>? = null,
	extras: UTSJSONObject = _uO(),
) {
	DJXAndroidBridge.emitPlayEvent(
		type,
		code,
		message,
		normalizedEventData("detail", raw, extras),
		extractDramaData(raw),
	)
}

/**
 * Draw events carry no separate drama object; the data is only in the normalized map.
 */
private fun emitDraw(
	type: String,
	code: Int = 0,
	message: String = "",
	raw: Map<*, *>? = null,
	extras: UTSJSONObject = _uO(),
) {
	DJXAndroidBridge.emitDrawEvent(
		type,
		code,
		message,
		normalizedEventData("draw", raw, extras),
	)
}

/**
 * Builds a flat object with the source, a copy of the raw map, and per key the first non-null
 * alias. Example: raw {drama_id: 5, id: 9} gives dramaId 5, since drama_id is listed first.
 */
private fun normalizedEventData(source: String, raw: Map<*, *>?, extras: UTSJSONObject = _uO()): UTSJSONObject {
	val data = _uO()
	data.set("source", source)
	if (raw != null) {
		data.set("rawData", mapToUTSJSONObject(raw))
		putIfPresent(data, "dramaId", firstRawValue(raw, "dramaId", "drama_id", "shortplay_id", "id", "gid"))
		putIfPresent(data, "episode", firstRawValue(raw, "episode", "index", "currentEpisode", "current_episode"))
		putIfPresent(data, "position", firstRawValue(raw, "position"))
		putIfPresent(data, "current", firstRawValue(raw, "current", "currentTime", "current_time"))
		// Only a positive duration is stored. An ad event (source "sdk") reports its own duration
		// and leaves the players' durations alone.
		val totalDuration = numberFrom(firstRawValue(raw, "totalDuration", "total_duration", "video_duration", "videoDuration"))
		// A positive duration is also remembered for progress maths, in its raw unit. Zero or a
		// non-number leaves the stored duration unchanged.
		if (totalDuration != null && totalDuration > 0) {
			data.set("duration", totalDuration)
			if (source != "sdk") {
				rememberDuration(source, totalDuration)
			}
		}
		putIfPresent(data, "progress", firstRawValue(raw, "progress"))
		putIfPresent(data, "taskId", firstRawValue(raw, "taskId", "task_id"))
	}
	// extras are applied last, so they override keys taken from the raw map.
	for (key in extras) {
		val value = extras.get(key)
		if (value != null) {
			data.set(key, value)
		}
	}
	return data
}

/**
 * Without a numeric current or a known positive duration, current is passed through and progress
 * is left out. Example: duration 120 (seconds) and current 30 give current 30000 ms and progress
 * 0.25.
 */
private fun progressData(source: String, currentValue: Any?): UTSJSONObject {
	val data = _uO()
	val rawCurrent = numberFrom(currentValue)
	data.set("current", currentValue ?: 0)
	val duration = if (source == "draw") drawLastDuration else detailLastDuration
	if (rawCurrent != null && duration != null && duration > 0.0) {
		val durationMs = normalizeDurationToMs(duration)
		val currentMs = normalizeCurrentToMs(rawCurrent, duration)
		data.set("current", currentMs)
		data.set("progress", (currentMs / durationMs).coerceIn(0.0, 1.0))
	}
	return data
}

/**
 * Rejects a current more than 1500 ms past the duration. The first accepted value must be in (0,
 * 5000] ms, and later ones may not fall more than 1500 ms behind the last. Example: last 20000,
 * current 19000 passes (20500 ≥ 20000), while 18000 is dropped.
 */
private fun shouldEmitProgress(source: String, data: UTSJSONObject): Boolean {
	val current = numberFrom(data.get("current")) ?: return false
	val rawDuration = if (source == "draw") drawLastDuration else detailLastDuration
	val durationMs = rawDuration?.let { normalizeDurationToMs(it) }
	// With no known duration, current is the raw SDK value and this ceiling check is skipped.
	if (durationMs != null && durationMs > 0.0 && current > durationMs + PROGRESS_BACKWARD_TOLERANCE_MS) {
		return false
	}

	if (!hasAcceptedProgress(source)) {
		if (current > 0.0 && current <= INITIAL_PROGRESS_MAX_MS) {
			rememberProgress(source, current)
			return true
		}
		return false
	}

	val lastProgress = lastProgressMs(source)
	if (lastProgress != null && current + PROGRESS_BACKWARD_TOLERANCE_MS < lastProgress) {
		return false
	}

	rememberProgress(source, current)
	return true
}

private fun setPlaybackActive(source: String, active: Boolean) {
	if (source == "draw") {
		drawIsPlaying = active
	} else {
		detailIsPlaying = active
	}
}

private fun isPlaybackActive(source: String): Boolean {
	return if (source == "draw") drawIsPlaying else detailIsPlaying
}

/**
 * Clears the playing flag and progress state; passing clearDuration false keeps the stored
 * duration.
 */
private fun resetPlayback(source: String, clearDuration: Boolean = true) {
	setPlaybackActive(source, false)
	clearProgressState(source)
	if (clearDuration) {
		if (source == "draw") {
			drawLastDuration = null
		} else {
			detailLastDuration = null
		}
	}
}

private fun clearProgressState(source: String) {
	if (source == "draw") {
		drawHasAcceptedProgress = false
		drawLastProgressMs = null
	} else {
		detailHasAcceptedProgress = false
		detailLastProgressMs = null
	}
}

private fun hasAcceptedProgress(source: String): Boolean {
	return if (source == "draw") drawHasAcceptedProgress else detailHasAcceptedProgress
}

private fun lastProgressMs(source: String): Double? {
	return if (source == "draw") drawLastProgressMs else detailLastProgressMs
}

private fun rememberProgress(source: String, currentMs: Double) {
	if (source == "draw") {
		drawHasAcceptedProgress = true
		drawLastProgressMs = currentMs
	} else {
		detailHasAcceptedProgress = true
		detailLastProgressMs = currentMs
	}
}

private fun rememberDuration(source: String, duration: Double) {
	if (source == "draw") {
		drawLastDuration = duration
	} else {
		detailLastDuration = duration
	}
}

/**
 * Numbers become Double, and other values are parsed from their text. null or unparsable text
 * gives null.
 */
private fun numberFrom(value: Any?): Double? {
	return when (value) {
		is Number -> value.toDouble()
		null -> null
		else -> value.toString(10).toDoubleOrNull()
	}
}

/**
 * Names are checked in priority order; a key that is missing or maps to null moves on to the next
 * name.
 */
private fun firstRawValue(raw: Map<*, *>, vararg names: String): Any? {
	for (name in names) {
		val value = raw[name]
		if (value != null) {
			return value
		}
	}
	return null
}

private fun putIfPresent(data: UTSJSONObject, key: String, value: Any?) {
	if (value != null) {
		data.set(key, value)
	}
}

/**
 * The first non-null of drama, playlet, shortplay or data is returned, or else the whole map.
 */
private fun extractDramaData(raw: Map<*, *>?): Any? {
	if (raw == null) return null
	return raw["drama"]
		?: raw["playlet"]
		?: raw["shortplay"]
		?: raw["data"]
		?: raw
}

/**
 * dramaId and episode are read from the model's id and index (field or getter), and taskId is
 * added only when non-empty.
 */
internal fun normalizedUnlockExtra(drama: Any?, taskId: String, raw: Any?): UTSJSONObject {
	val data = _uO()
	data.set("source", "unlock")
	if (taskId.isNotEmpty()) {
		data.set("taskId", taskId)
	}
	putIfPresent(data, "dramaId", readValue(drama, "id"))
	putIfPresent(data, "episode", readValue(drama, "index"))
	if (raw != null) {
		data.set("rawData", toUTSJSONObject(raw))
	}
	return data
}

/**
 * A Map is copied entry by entry. Otherwise only non-null public fields are taken, and a failure
 * part-way returns whatever was already collected.
 */
internal fun toUTSJSONObject(model: Any?): UTSJSONObject {
	val data = _uO()
	if (model == null) return data
	if (model is Map<*, *>) return mapToUTSJSONObject(model)

	// 只提取公开字段。
	try {
		model.javaClass.fields.forEach { field ->
			val value = field.get(model)
			if (value != null) {
				data.set(field.name, value)
			}
		}
	} catch (_ignored: Throwable) {
	}
	return data
}

/**
 * Keys are turned into text, and entries with a null key or value are dropped.
 */
private fun mapToUTSJSONObject(map: Map<*, *>?): UTSJSONObject {
	val data = _uO()
	if (map == null) return data
	for ((key, value) in map) {
		if (key != null && value != null) {
			data.set(key.toString(10), value)
		}
	}
	return data
}

// 时长小于 10000 视为秒，换算为毫秒。
private fun normalizeCurrentToMs(current: Double, rawDuration: Double): Double {
	// A current is treated as seconds only when current ≤ duration. Example: duration 120 and
	// current 30 give 30000, while current 30000 is kept as ms.
	return if (rawDuration < 10000.0 && current <= rawDuration) current * 1000.0 else current
}

/**
 * Same threshold as normalizeCurrentToMs: 9999 gives 9999000 ms, and 10000 is kept unchanged as
 * ms.
 */
private fun normalizeDurationToMs(duration: Double): Double {
	return if (duration < 10000.0) duration * 1000.0 else duration
}

/**
 * The code comes from a code field or getter (-1 if not a Number). The message uses msg, then
 * message, then toString, and the raw text is appended when it differs. Example: msg "timeout" and
 * toString "E{1}" give "timeout; raw=E{1}".
 */
internal fun toShortDramaError(error: Any?): ShortDramaError {
	if (error == null) return ShortDramaError(-1, "unknown error")
	val raw = toUTSJSONObject(error)
	// The detail object holds the error's public fields plus its raw text under "raw".
	raw.set("raw", error.toString(10))
	val code = when (val value = readValue(error, "code")) {
		is Number -> value.toInt()
		else -> -1
	}
	val explicitMessage = readValue(error, "msg")?.toString(10)
		?: readValue(error, "message")?.toString(10)
		?: error.toString(10)
	val message = buildString {
		append(explicitMessage)
		val rawText = error.toString(10)
		if (rawText.isNotEmpty() && rawText != explicitMessage) {
			append("; raw=$rawText")
		}
	}
	return ShortDramaError(code, message, raw)
}

internal fun logNetworkDiagnostics(host: String) {
	// The context is read back from DJXNativeBridge.appContext by reflection. Without one, nothing
	// is logged at all.
	val context = try {
		val field = DJXNativeBridge.javaClass.getDeclaredField("appContext")
		field.isAccessible = true
		field.get(DJXNativeBridge) as? Context
	} catch (_ignored: Throwable) {
		null
	} ?: return
	try {
		val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
		val network = manager?.activeNetwork
		val caps = network?.let { manager?.getNetworkCapabilities(it) }
		log(
			"network active=${network != null}, internet=${caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)}, validated=${caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)}, wifi=${caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)}, cellular=${caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)}"
		)
	} catch (error: Throwable) {
		log("network diagnostics failed: $error", error)
	}

	// The DNS lookup runs on a new thread started on every call, so the SDK callback thread does
	// not block on the network.
	Thread {
		try {
			val addresses = InetAddress.getAllByName(host)
			log("dns $host -> ${addresses.joinToString { it.hostAddress ?: "" }}")
		} catch (error: Throwable) {
			log("dns lookup failed host=$host, error=$error", error)
		}
	}.start()
}

// 首页回调不做转发。
internal fun dispatchHomeEvent(methodName: String, args: Array<out Any?>?) {
}

/**
 * The reset order matters. Request start and drama switch reset before emitting, so a duration in
 * their payload survives. Over, completion and close emit first, then reset, clearing whatever
 * that emit remembered.
 */
internal fun dispatchPlayEvent(methodName: String, args: Array<out Any?>?) {
	when (methodName) {
		"onDJXRequestStart" -> {
			resetPlayback("detail")
			emitPlay("requestStart", raw = args?.getOrNull(0) as? Map<*, *>)
		}
		"onDJXRequestSuccess" -> {
			// The list is passed as received, and with no raw map no duration is recorded.
			emitPlay("requestSuccess", extras = _uO().apply {
				set("list", args?.getOrNull(0) ?: emptyList<Any?>())
			})
		}
		"onDJXRequestFail" -> {
			resetPlayback("detail")
			val code = (args?.getOrNull(0) as? Number)?.toInt() ?: -1
			val message = args?.getOrNull(1)?.toString(10) ?: ""
			emitPlay("requestFail", code, message, args?.getOrNull(2) as? Map<*, *>)
		}
		"onDJXPageChange" -> {
			// A page change only resets state and emits nothing.
			resetPlayback("detail")
		}
		"onDJXVideoPlay" -> {
			// The active flag is set before emitting, so progress can flow from the next
			// onDurationChange.
			setPlaybackActive("detail", true)
			emitPlay("play", raw = args?.getOrNull(0) as? Map<*, *>)
		}
		"onDJXVideoContinue" -> {
			setPlaybackActive("detail", true)
			emitPlay("resume", raw = args?.getOrNull(0) as? Map<*, *>)
		}
		"onDJXVideoPause" -> {
			setPlaybackActive("detail", false)
			emitPlay("pause", raw = args?.getOrNull(0) as? Map<*, *>)
		}
		"onDJXVideoOver" -> {
			emitPlay("over", raw = args?.getOrNull(0) as? Map<*, *>)
			resetPlayback("detail")
		}
		"onDJXVideoCompletion" -> {
			emitPlay("completion", raw = args?.getOrNull(0) as? Map<*, *>)
			resetPlayback("detail")
		}
		"onDJXClose" -> {
			emitPlay("close")
			resetPlayback("detail")
		}
		"onDramaSwitch" -> {
			resetPlayback("detail")
			emitPlay("dramaSwitch", raw = args?.getOrNull(0) as? Map<*, *>)
		}
		"onDJXSeekTo" -> {
			// Seek sends position and current from the first two arguments, defaulting to 0, and
			// does not touch the progress state.
			emitPlay("seek", extras = _uO().apply {
				set("position", args?.getOrNull(0) ?: 0)
				set("current", args?.getOrNull(1) ?: 0)
			})
		}
		"onDurationChange" -> {
			// The first argument is the current position; it is emitted only while playing and
			// only when shouldEmitProgress accepts it.
			if (isPlaybackActive("detail")) {
				val current = args?.getOrNull(0)
				val data = progressData("detail", current)
				if (shouldEmitProgress("detail", data)) {
					emitPlay("progress", extras = data)
				}
			}
		}
	}
}

/**
 * Mirrors dispatchPlayEvent, with source "draw" and its own state fields, through emitDraw.
 */
internal fun dispatchDrawEvent(methodName: String, args: Array<out Any?>?) {
	when (methodName) {
		"onDJXRequestStart" -> {
			resetPlayback("draw")
			emitDraw("requestStart", raw = args?.getOrNull(0) as? Map<*, *>)
		}
		"onDJXRequestSuccess" -> {
			emitDraw("requestSuccess", extras = _uO().apply {
				set("list", args?.getOrNull(0) ?: emptyList<Any?>())
			})
		}
		"onDJXRequestFail" -> {
			resetPlayback("draw")
			val code = (args?.getOrNull(0) as? Number)?.toInt() ?: -1
			val message = args?.getOrNull(1)?.toString(10) ?: ""
			emitDraw("requestFail", code, message, args?.getOrNull(2) as? Map<*, *>)
		}
		"onDJXPageChange" -> {
			resetPlayback("draw")
		}
		"onDJXVideoPlay" -> {
			setPlaybackActive("draw", true)
			emitDraw("play", raw = args?.getOrNull(0) as? Map<*, *>)
		}
		"onDJXVideoContinue" -> {
			setPlaybackActive("draw", true)
			emitDraw("resume", raw = args?.getOrNull(0) as? Map<*, *>)
		}
		"onDJXVideoPause" -> {
			setPlaybackActive("draw", false)
			emitDraw("pause", raw = args?.getOrNull(0) as? Map<*, *>)
		}
		"onDJXVideoOver" -> {
			emitDraw("over", raw = args?.getOrNull(0) as? Map<*, *>)
			resetPlayback("draw")
		}
		"onDJXVideoCompletion" -> {
			emitDraw("completion", raw = args?.getOrNull(0) as? Map<*, *>)
			resetPlayback("draw")
		}
		"onDJXClose" -> {
			emitDraw("close")
			resetPlayback("draw")
		}
		"onDJXSeekTo" -> {
			emitDraw("seek", extras = _uO().apply {
				set("position", args?.getOrNull(0) ?: 0)
				set("current", args?.getOrNull(1) ?: 0)
			})
		}
		"onDurationChange" -> {
			if (isPlaybackActive("draw")) {
				val current = args?.getOrNull(0)
				val data = progressData("draw", current)
				if (shouldEmitProgress("draw", data)) {
					emitDraw("progress", extras = data)
				}
			}
		}
	}
}

internal fun dispatchAdEvent(methodName: String, args: Array<out Any?>?) {
	// The last argument is taken as the raw map with source "sdk", so an ad's duration never
	// replaces a player's. rawData is built even for method names that are then ignored.
	val rawData = normalizedEventData("sdk", args?.lastOrNull() as? Map<*, *>)
	when (methodName) {
		"onDJXAdShow" -> DJXAndroidBridge.emitAdEvent("show", 0, "", rawData)
		"onDJXAdClicked" -> DJXAndroidBridge.emitAdEvent("clicked", 0, "", rawData)
		"onDJXAdRequest" -> DJXAndroidBridge.emitAdEvent("request", 0, "", rawData)
		"onRewardVerify" -> DJXAndroidBridge.emitAdEvent("rewardVerify", 0, "", rawData)
		"onDJXAdRequestFail" -> {
			// Failure code and message come from the first two arguments, with -1 and an empty
			// string as defaults.
			DJXAndroidBridge.emitAdEvent(
				"requestFail",
				(args?.getOrNull(0) as? Number)?.toInt() ?: -1,
				args?.getOrNull(1)?.toString(10) ?: "",
				rawData,
			)
		}
	}
}

/**
 * Tries a public field (including inherited ones), then a field declared on the runtime class
 * itself, then the setter "set" plus the capitalized name. A field that exists but rejects the
 * value falls through to the setter.
 */
internal fun setOptionalValue(target: Any, name: String, value: Any?): Boolean {
	try {
		val field = target.javaClass.fields.firstOrNull { it.name == name }
			?: target.javaClass.declaredFields.firstOrNull { it.name == name }
		if (field != null) {
			field.isAccessible = true
			field.set(target, value)
			return true
		}
	} catch (_ignored: Throwable) {
	}

	val setterName = "set" + name.substring(0, 1).uppercase() + name.substring(1)
	return try {
		invokeAny(target, setterName, value)
		true
	} catch (_ignored: Throwable) {
		false
	}
}
