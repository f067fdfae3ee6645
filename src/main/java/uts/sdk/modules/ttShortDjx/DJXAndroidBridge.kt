/*
 * Connects the UTS layer to the native DJX short-drama SDK on Android through shared static state
 * in the companion object. prepare starts the native SDK once and queues every caller that arrives
 * while that start is running; finishPrepareSuccess or finishPrepareFail then drains the queue.
 * invoke waits on prepare and then routes a named service call to DJXNativeBridge, converting
 * loosely typed args on the way. The emit methods send page, ad and unlock events to the
 * registered listener lists. Native models are turned into UTS values by reflection helpers:
 * readField, toJSONObject, toDramaInfo and the list converters.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.*
import java.io.BufferedReader
import java.io.InputStreamReader
import org.json.JSONObject

/**
 * Android 端 DJX SDK 初始化与回调转发层。
 *
 * 原生侧约束：
 * 1. 本类只向原生初始化传递：context、setting 文件名、init 中 site_id。
 * 2. invoke 调用的业务方法都通过 prepare 等待初始化完成。
 */
open class DJXAndroidBridge {
	/**
	 * Every field here is static, so all bridge instances share one start state and one set of
	 * listener lists. Removing a listener replaces its list instead of mutating it, and each emit
	 * loop iterates a slice copy.
	 */
	companion object {
		/** 广告侧初始化标记 */
		var adDidInit = false
		/** Android 侧初始化标记 */
		var didInit = false
		/** Android 侧是否正在初始化 */
		var preparing = false
		/** assets 中的配置文件名 */
		var settingFileName = "SDK_Setting.json"
		/** Android 广告位 ID 缓存，未配置时读取配置文件 init.site_id */
		var adSiteId = ""
		/** 初始化完成后的成功回调队列 */
		var pendingStarts = UTSArray<() -> Unit>()
		/** 初始化失败后的失败回调队列 */
		var pendingFails = UTSArray<(data: ShortDramaError) -> Unit>()
		/** draw 页面事件回调 */
		var drawCallbacks = UTSArray<(data: ShortDramaDrawEvent) -> Unit>()
		/** home 页面事件回调 */
		var homeCallbacks = UTSArray<(data: ShortDramaHomeEvent) -> Unit>()
		/** detail 页面事件回调 */
		var playCallbacks = UTSArray<(data: ShortDramaPlayEvent) -> Unit>()
		/** 广告事件回调 */
		var adCallbacks = UTSArray<(data: ShortDramaAdEvent) -> Unit>()
		/** 剧集解锁事件回调 */
		var unlockCallbacks = UTSArray<(data: ShortDramaUnlockEvent) -> Unit>()

		/**
		 * 配置广告位 ID，空字符串不覆盖已有值。
		 */
		fun configureAdSiteId(siteId: String): Unit {
			// An empty id never clears a stored one. For example, after configureAdSiteId("123"),
			// a later configureAdSiteId("") leaves "123" in place.
			if (siteId.length > 0) {
				adSiteId = siteId
			}
		}

		/**
		 * 输出原生日志。
		 */
		fun nativeLog(message: String): Unit {
			console.log(message)
		}

		/**
		 * 注册 draw 页面事件回调。
		 */
		fun addDrawCallback(callback: (data: ShortDramaDrawEvent) -> Unit): Unit {
			drawCallbacks.push(callback)
		}

		/**
		 * 移除 draw 页面事件回调，传 null 时清空全部。
		 */
		fun removeDrawCallback(callback: ((data: ShortDramaDrawEvent) -> Unit)?): Unit {
			// The match is by reference (!==), so only the same lambda instance that was added is
			// removed; a new lambda with the same body matches nothing. Duplicate registrations of
			// one instance are all removed together.
			drawCallbacks = if (callback == null) UTSArray() else drawCallbacks.filter { it !== callback }
		}

		/**
		 * 将 draw 页面事件派发给所有 draw 回调。
		 */
		fun emitDrawEvent(type: String, code: Number, message: String, data: UTSJSONObject): Unit {
			// The default source is written into the caller's own data object, and only when the
			// key is absent.
			if (data["source"] == null) {
				data["source"] = "draw"
			}
			val event = ShortDramaDrawEvent(type, data, code, message)
			// Because dispatch runs over a copy, a listener that adds or removes listeners during
			// dispatch only affects later events.
			drawCallbacks.slice().forEach { listener ->
				listener(event)
			}
		}

		/**
		 * 注册首页事件回调。
		 */
		fun addHomeCallback(callback: (data: ShortDramaHomeEvent) -> Unit): Unit {
			homeCallbacks.push(callback)
		}

		/**
		 * 移除首页事件回调，传 null 时清空全部。
		 */
		fun removeHomeCallback(callback: ((data: ShortDramaHomeEvent) -> Unit)?): Unit {
			homeCallbacks = if (callback == null) UTSArray() else homeCallbacks.filter { it !== callback }
		}

		/**
		 * 将首页事件派发给所有首页回调。
		 */
		fun emitHomeEvent(type: String, code: Number, message: String, data: UTSJSONObject): Unit {
			if (data["source"] == null) {
				data["source"] = "home"
			}
			val event = ShortDramaHomeEvent(type, data, code, message)
			homeCallbacks.slice().forEach { listener ->
				listener(event)
			}
		}

		/**
		 * 注册详情播放事件回调。
		 */
		fun addPlayCallback(callback: (data: ShortDramaPlayEvent) -> Unit): Unit {
			playCallbacks.push(callback)
		}

		/**
		 * 移除详情播放事件回调，传 null 时清空全部。
		 */
		fun removePlayCallback(callback: ((data: ShortDramaPlayEvent) -> Unit)?): Unit {
			playCallbacks = if (callback == null) UTSArray() else playCallbacks.filter { it !== callback }
		}

		/**
		 * 将详情/Feed 播放事件派发给所有播放事件回调。
		 */
		fun emitPlayEvent(type: String, code: Number, message: String, data: UTSJSONObject, dramaData: Any?): Unit {
			if (data["source"] == null) {
				data["source"] = "detail"
			}
			// drama stays null unless dramaData is given, so play listeners must handle a missing
			// drama.
			val event = ShortDramaPlayEvent(type, null, data, code, message)
			if (dramaData != null) {
				event.drama = toDramaInfo(dramaData)
			}
			playCallbacks.slice().forEach { listener ->
				listener(event)
			}
		}

		/**
		 * 注册广告事件回调。
		 */
		fun addAdCallback(callback: (data: ShortDramaAdEvent) -> Unit): Unit {
			adCallbacks.push(callback)
		}

		/**
		 * 移除广告事件回调，传 null 时清空全部。
		 */
		fun removeAdCallback(callback: ((data: ShortDramaAdEvent) -> Unit)?): Unit {
			adCallbacks = if (callback == null) UTSArray() else adCallbacks.filter { it !== callback }
		}

		/**
		 * 将广告事件派发给所有广告回调。
		 */
		fun emitAdEvent(type: String, code: Number, message: String, data: UTSJSONObject): Unit {
			if (data["source"] == null) {
				data["source"] = "sdk"
			}
			val event = ShortDramaAdEvent(type, data, code, message)
			adCallbacks.slice().forEach { listener ->
				listener(event)
			}
		}

		/**
		 * 注册剧集解锁事件回调。
		 */
		fun addUnlockCallback(callback: (data: ShortDramaUnlockEvent) -> Unit): Unit {
			unlockCallbacks.push(callback)
		}

		/**
		 * 移除剧集解锁事件回调，传 null 时清空全部。
		 */
		fun removeUnlockCallback(callback: ((data: ShortDramaUnlockEvent) -> Unit)?): Unit {
			unlockCallbacks = if (callback == null) UTSArray() else unlockCallbacks.filter { it !== callback }
		}

		/**
		 * 将剧集解锁事件派发给所有解锁回调。
		 */
		fun emitUnlockEvent(type: String, taskId: String, code: Number, message: String, dramaData: Any?, extra: UTSJSONObject): Unit {
			if (extra["source"] == null) {
				extra["source"] = "unlock"
			}
			// Unlike play events, drama is always built here. A null dramaData gives a
			// ShortDramaInfo with 0 and "" defaults, because readField returns the default for a
			// null model.
			val event = ShortDramaUnlockEvent(type, taskId, toDramaInfo(dramaData), code, message, extra)
			unlockCallbacks.slice().forEach { listener ->
				listener(event)
			}
		}

		/** 通知 native 某个解锁任务即将展示广告，cpm 缺省为 "0" */
		fun notifyUnlockAdWillShow(options: NotifyUnlockAdWillShowOptions): Boolean {
			return DJXNativeBridge.notifyUnlockAdWillShow(options.taskId, options.cpm ?: "0")
		}

		/** 通知 native 某个解锁任务广告展示结果，失败时打印最近一次解锁错误 */
		fun completeUnlock(options: CompleteUnlockOptions): Boolean {
			// A missing extra is sent to the native side as an empty object.
			val success = DJXNativeBridge.completeUnlock(options.taskId, options.success, options.cpm ?: "0", options.extra ?: UTSJSONObject())
			if (!success) {
				console.log("[tt-short-djx][android] " + DJXNativeBridge.getLastUnlockError())
			}
			return success
		}

		/**
		 * 判断 Android 初始化是否成功。
		 */
		fun isStartSuccess(): Boolean {
			return DJXNativeBridge.isStartSuccess()
		}

		/**
		 * 准备 Android 短剧 SDK，初始化进行中时只排队回调。
		 *
		 * @param success 初始化成功回调。
		 * @param fail 初始化失败回调。
		 */
		fun prepare(success: () -> Unit, fail: (data: ShortDramaError) -> Unit): Unit {
			// Once the native side reports started, success runs synchronously and nothing is
			// queued.
			if (DJXNativeBridge.isStartSuccess()) {
				success()
				return
			}
			// Callbacks are queued before the preparing check, so callers that arrive while a
			// start is in flight are notified when it ends.
			pendingStarts.push(success)
			pendingFails.push(fail)
			// Only the first caller goes past this point; the others simply wait in the queues.
			if (preparing) {
				return
			}
			preparing = true
			val context = UTSAndroid.getAppContext()
			// A missing context fails every queued caller, earlier ones included. Because
			// preparing is reset, the next prepare call tries again.
			if (context == null) {
				finishPrepareFail(ShortDramaError(ERR_CONTEXT, "UTSAndroid.getAppContext() is null"))
				return
			}
			// The site id is resolved when the start begins; if neither the configured value nor
			// the file gives one, "" is passed.
			DJXNativeBridge.prepare(context, settingFileName, resolveAdSiteId(), {
				finishPrepareSuccess()
			}, { error ->
				finishPrepareFail(error)
			})
		}

		/**
		 * Android 原生初始化成功后统一补发等待队列。
		 */
		fun finishPrepareSuccess(): Unit {
			// The queues are taken and replaced before any callback runs. A callback that calls
			// prepare or invoke again therefore appends to fresh queues, not to the list being
			// iterated. The fail callbacks of these waiters are dropped.
			preparing = false
			val starts = pendingStarts.slice()
			pendingStarts = UTSArray()
			pendingFails = UTSArray()
			starts.forEach { listener ->
				listener()
			}
		}

		/**
		 * Android 原生初始化失败后统一补发等待队列。
		 */
		fun finishPrepareFail(err: ShortDramaError): Unit {
			// This mirrors the success path: all waiters get the same err once, and their success
			// callbacks are dropped.
			preparing = false
			val fails = pendingFails.slice()
			pendingStarts = UTSArray()
			pendingFails = UTSArray()
			fails.forEach { listener ->
				listener(err)
			}
		}

		/**
		 * 调用 DJXSdk.service() 上的业务方法。
		 */
		fun invoke(name: String, args: UTSArray<Any?>, success: (data: Any?, extra: UTSJSONObject) -> Unit, fail: (data: ShortDramaError) -> Unit): Unit {
			console.log("[tt-short-djx][android] call DJXSdk.service()." + name + ", args=" + JSON.stringify(args))
			// A null extra becomes an empty object. The logged size is -1 when data is not a List.
			val handleSuccess = { data: Any?, others: UTSJSONObject? ->
				val extra = others ?: UTSJSONObject()
				console.log("[tt-short-djx][android] " + name + " success, size=" + (try { (data as List<*>).size } catch (e: Throwable) { -1 }).toString(10) + ", extra=" + JSON.stringify(extra))
				success(data, extra)
			}
			// The same handler receives both start failures from prepare and failures of the call
			// itself, so fail gets one ShortDramaError either way.
			val handleFail = { error: ShortDramaError ->
				console.log("[tt-short-djx][android] " + name + " failed, code=" + error.code.toString(10) + ", message=" + error.message + ", detail=" + JSON.stringify(error.detail ?: UTSJSONObject()))
				fail(error)
			}
			// The call runs only after the start succeeds. If the start fails, handleFail gets the
			// start error and no service method runs.
			prepare({
				// Argument conversion errors are caught below and reported as ERR_NATIVE_PAGE.
				// These include an index past the end of a short args array, a failed cast and a
				// toLong parse error.
				try {
					when (name) {
						"requestAllDrama" -> {
							// A flag is true only when the argument is the Boolean true; the
							// string "true" gives false. Numbers go through toNumber, so a
							// non-numeric page gives 0.
							DJXNativeBridge.requestAllDrama(toNumber(args[0]).toInt(), toNumber(args[1]).toInt(), args[2] == true, handleSuccess, handleFail)
						}
						"requestAllDramaByRecommend" -> {
							DJXNativeBridge.requestAllDramaByRecommend(toNumber(args[0]).toInt(), toNumber(args[1]).toInt(), handleSuccess, handleFail)
						}
						"requestDrama" -> {
							// The cast checks only that args[0] is an ArrayList; it does not check
							// the element type.
							DJXNativeBridge.requestDrama(args[0] as ArrayList<Long>, handleSuccess, handleFail)
						}
						"requestDramaCategoryList" -> {
							DJXNativeBridge.requestDramaCategoryList(handleSuccess, handleFail)
						}
						"requestDramaByCategory" -> {
							DJXNativeBridge.requestDramaByCategory("" + args[0].toString(10), toNumber(args[1]).toInt(), toNumber(args[2]).toInt(), toNumber(args[3]).toInt(), handleSuccess, handleFail)
						}
						"getDramaHistory" -> {
							DJXNativeBridge.getDramaHistory(toNumber(args[0]).toInt(), toNumber(args[1]).toInt(), handleSuccess, handleFail)
						}
						"clearDramaHistory" -> {
							DJXNativeBridge.clearDramaHistory(handleSuccess, handleFail)
						}
						"getFavorList" -> {
							DJXNativeBridge.getFavorList(toNumber(args[0]).toInt(), toNumber(args[1]).toInt(), handleSuccess, handleFail)
						}
						"getEpisodesStatus" -> {
							// The id is stringified, then parsed as Long, so 123 and "123" both
							// work. A non-integer string throws and ends in handleFail.
							DJXNativeBridge.getEpisodesStatus(("" + args[0].toString(10)).toLong(), toNumber(args[1]).toInt(), handleSuccess, handleFail)
						}
						"likeEpisode" -> {
							DJXNativeBridge.likeEpisode(("" + args[0].toString(10)).toLong(), toNumber(args[1]).toInt(), args[2] == true, handleSuccess, handleFail)
						}
						"favorDrama" -> {
							DJXNativeBridge.favorDrama(("" + args[0].toString(10)).toLong(), toNumber(args[1]).toInt(), args[2] == true, handleSuccess, handleFail)
						}
						"searchDrama" -> {
							DJXNativeBridge.searchDrama("" + args[0].toString(10), args[1] == true, toNumber(args[2]).toInt(), toNumber(args[3]).toInt(), handleSuccess, handleFail)
						}
						else -> handleFail(ShortDramaError(ERR_NATIVE_PAGE, "Android DJXSdk.service()." + name + " not implemented."))
					}
				} catch (e: Throwable) {
					console.log("[tt-short-djx][android] " + name + " invoke exception: " + e)
					handleFail(ShortDramaError(ERR_NATIVE_PAGE, "Android DJXSdk.service()." + name + " invoke failed: " + e))
				}
			}, handleFail)
		}

		/**
		 * Each item is parsed as a Long. One unparsable item throws out of this method, because
		 * nothing here catches it.
		 */
		fun toLongList(ids: UTSArray<Any?>): ArrayList<Long> {
			val result = ArrayList<Long>()
			ids.forEach { item ->
				result.add(("" + item.toString(10)).toLong())
			}
			return result
		}

		/**
		 * A configured id wins. Otherwise init.site_id from the file is used and cached only when
		 * non-empty, so an empty result is read again on the next call.
		 */
		fun resolveAdSiteId(): String {
			if (!adSiteId.isEmpty()) {
				return adSiteId
			}
			val siteId = readSettingString("site_id")
			if (!siteId.isEmpty()) {
				adSiteId = siteId
			}
			return siteId
		}

		/**
		 * 从 assets 配置文件的 init 节点读取字符串，读取失败返回空字符串。
		 */
		fun readSettingString(key: String): String {
			try {
				val context = UTSAndroid.getAppContext()
				if (context == null) {
					return ""
				}
				// The whole asset is read on each call.
				val input = context.getAssets().open(settingFileName)
				val reader = BufferedReader(InputStreamReader(input, "UTF-8"))
				var line: String? = reader.readLine()
				var content = ""
				while (line != null) {
					// Lines are joined without newlines, which keeps valid JSON valid because a
					// newline in JSON is only whitespace between tokens.
					content += line
					line = reader.readLine()
				}
				reader.close()
				val root = JSONObject(content)
				val initSite = root.optJSONObject("init")
				// A missing init node or key gives "". optString also turns non-string values into
				// text, so a numeric site_id 123 yields "123".
				return if (initSite != null) initSite.optString(key, "") else ""
			} catch (e: Throwable) {
				console.log("[tt-short-djx][android] read " + settingFileName + " failed: " + e)
				return ""
			}
		}

		fun toDramaList(data: Any?): UTSArray<ShortDramaInfo> {
			val result = UTSArray<ShortDramaInfo>()
			if (data == null) {
				return result
			}
			try {
				// Non-list data fails the cast and gives an empty array. A failure partway through
				// keeps the items already converted.
				val source = data as List<*>
				for (i in 0 until source.size) {
					result.push(toDramaInfo(source[i]))
				}
			} catch (e: Throwable) {
				console.log("[tt-short-djx][android] convert drama list failed: " + e)
			}
			return result
		}

		fun toStringList(data: Any?): UTSArray<String> {
			val result = UTSArray<String>()
			if (data == null) {
				return result
			}
			try {
				val source = data as List<*>
				for (i in 0 until source.size) {
					result.push("" + source[i].toString(10))
				}
			} catch (e: Throwable) {
				console.log("[tt-short-djx][android] convert string list failed: " + e)
			}
			return result
		}

		fun toEpisodeUnlockStatusList(data: Any?): UTSArray<ShortDramaEpisodeUnlockStatusInfo> {
			val result = UTSArray<ShortDramaEpisodeUnlockStatusInfo>()
			if (data == null) {
				return result
			}
			try {
				val source = data as List<*>
				for (i in 0 until source.size) {
					val detail = source[i]
					// isLocked is tried first, then locked, then false. The status counts as
					// locked when it is the Boolean true or its string form is "true".
					val status = readField(detail, "isLocked", readField(detail, "locked", false))
					val info = ShortDramaEpisodeUnlockStatusInfo(
						toNumber(readField(detail, "index", i)),
						status == true || ("" + status.toString(10)) == "true",
						toJSONObject(detail)
					)
					result.push(info)
				}
			} catch (e: Throwable) {
				console.log("[tt-short-djx][android] convert episode status list failed: " + e)
			}
			return result
		}

		/**
		 * Where two names are given, the camelCase name is tried first and the snake_case name is
		 * the fallback. The eleventh argument is always 0.
		 */
		fun toDramaInfo(model: Any?): ShortDramaInfo {
			return ShortDramaInfo(
				toNumber(readField(model, "id", 0)),
				"" + readField(model, "title", "").toString(10),
				"" + readField(model, "coverImage", readField(model, "cover_image", "")).toString(10),
				"" + readField(model, "desc", "").toString(10),
				toNumber(readField(model, "typeId", readField(model, "type_id", 0))),
				"" + readField(model, "type", "").toString(10),
				toNumber(readField(model, "index", 0)),
				toNumber(readField(model, "total", 0)),
				toNumber(readField(model, "group_id", 0)),
				toNumber(readField(model, "unlockIndex", readField(model, "unlock_index", 0))),
				0,
				toNumber(readField(model, "video_duration", 0)),
				toJSONObject(model)
			)
		}

		/**
		 * The string form of the value is parsed. null and results that are not a number, such as
		 * from "abc", become 0.
		 */
		fun toNumber(value: Any?): Number {
			if (value == null) {
				return 0
			}
			val number = parseFloat("" + value.toString(10))
			return if (isNaN(number)) 0 else number
		}

		/**
		 * 依次从 Map、公开字段、getXxx()、isXxx() 读取属性，取不到或为 null 时返回默认值。
		 */
		fun readField(model: Any?, name: String, defaultValue: Any?): Any? {
			if (model == null) {
				return defaultValue
			}
			try {
				// Non-map models throw on this cast and move on to the next strategy. A map that
				// holds the key with a null value returns the default at once and never tries the
				// other strategies.
				val map = model as Map<*, *>
				if (map.containsKey(name)) {
					val mapValue = map[name]
					return mapValue ?: defaultValue
				}
			} catch (e: Throwable) {
			}
			try {
				// getField finds only public fields, including inherited ones.
				val field = model::class.java.getField(name)
				val value = field.get(model)
				return value ?: defaultValue
			} catch (e: Throwable) {
			}
			try {
				// For example, "coverImage" tries getCoverImage(). An empty name makes substring
				// throw, and the lookup falls through to the default.
				val getter = "get" + name.substring(0, 1).uppercase() + name.substring(1)
				val getterMethod = model::class.java.getMethod(getter)
				val getterValue = getterMethod.invoke(model)
				return getterValue ?: defaultValue
			} catch (e: Throwable) {
			}
			try {
				// Names already starting with "is" are used as they are. So "isLocked" and
				// "locked" both look up isLocked().
				val isGetter = if (name.indexOf("is") == 0) name else "is" + name.substring(0, 1).uppercase() + name.substring(1)
				val isMethod = model::class.java.getMethod(isGetter)
				val isValue = isMethod.invoke(model)
				return isValue ?: defaultValue
			} catch (e: Throwable) {
			}
			return defaultValue
		}

		/**
		 * 将 Map 或对象的公开字段转换为 UTSJSONObject，忽略 null 值。
		 */
		fun toJSONObject(model: Any?): UTSJSONObject {
			val detail = UTSJSONObject()
			if (model == null) {
				return detail
			}
			try {
				// A Map returns right after its entries are copied, so its public fields are never
				// read.
				val map = model as Map<*, *>
				map.forEach { (key, value) ->
					if (key != null && value != null) {
						detail["" + key.toString(10)] = value
					}
				}
				return detail
			} catch (e: Throwable) {
			}
			try {
				// Only public fields are read. An exception from any get stops the loop but keeps
				// the entries already copied.
				val fields = model::class.java.getFields()
				for (i in 0 until fields.size) {
					val field = fields[i]
					val value = field.get(model)
					if (value != null) {
						detail[field.getName()] = value
					}
				}
			} catch (e: Throwable) {
			}
			return detail
		}

		/**
		 * A null error gives code -1 and "unknown error". Otherwise the code comes from code,
		 * defaulting to -1, and the message from msg, defaulting to the error's string form.
		 */
		fun toError(error: Any?): ShortDramaError {
			if (error == null) {
				return ShortDramaError(-1, "unknown error")
			}
			return ShortDramaError(
				toNumber(readField(error, "code", -1)),
				"" + readField(error, "msg", error.toString(10)).toString(10),
				toJSONObject(error)
			)
		}

		fun service(): Any? {
			return null
		}
	}
}
