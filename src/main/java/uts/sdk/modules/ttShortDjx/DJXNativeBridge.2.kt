package uts.sdk.modules.ttShortDjx

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.toString
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.InetAddress

/**
 * The first accepted progress value of a playback must lie in (0, 5000] ms. Later values are
 * compared against the last accepted one instead.
 */
private const val INITIAL_PROGRESS_MAX_MS = 5000.0
/**
 * Slack, in ms, for small jitter. A value more than this far behind the last accepted one, or past
 * the end of the video, is dropped.
 */
private const val PROGRESS_BACKWARD_TOLERANCE_MS = 1500.0

/**
 * Playback state is kept separately for the "draw" source and for every other source. A source
 * other than "draw" reads and writes these detail fields.
 */
private var detailHasAcceptedProgress = false
private var detailLastProgressMs: Double? = null
private var detailLastDuration: Double? = null
private var detailIsPlaying = false

private var drawHasAcceptedProgress = false
private var drawLastProgressMs: Double? = null
private var drawLastDuration: Double? = null
private var drawIsPlaying = false

/**
 * Failures while logging are swallowed, so logging never throws into the caller.
 */
internal fun log(message: String, throwable: Throwable? = null) {
	val suffix = if (throwable != null) ", error=$throwable" else ""
	try {
		DJXAndroidBridge.nativeLog("[tt-short-djx][android] $message$suffix")
	} catch (_ignored: Throwable) {
	}
}

internal fun djxSdkClass(): Class<*> {
	return Class.forName("com.bytedance.sdk.djx.DJXSdk")
}

/**
 * Only public methods, including inherited ones, are searched.
 */
internal fun invokeStatic(clazz: Class<*>, name: String, vararg args: Any?): Any? {
	val method = findCompatibleMethod(clazz.methods.toList(), name, args.toList())
		?: throw NoSuchMethodException("${clazz.name}.$name/${args.size}")
	return method.invoke(null, *args)
}

internal fun invokeAny(target: Any, name: String, vararg args: Any?): Any? {
	val method = findCompatibleMethod(target.javaClass.methods.toList(), name, args.toList())
		?: throw NoSuchMethodException("${target.javaClass.name}.$name/${args.size}")
	return method.invoke(target, *args)
}

internal fun invokeOptional(target: Any, name: String, value: Any?) {
	try {
		invokeAny(target, name, value)
	} catch (_ignored: Throwable) {
	}
}

internal fun invokeOptionalAny(target: Any, name: String, vararg args: Any?) {
	try {
		invokeAny(target, name, *args)
	} catch (error: Throwable) {
		log("optional invoke skipped ${target.javaClass.name}.$name: $error")
	}
}

/**
 * Tries a method named name first. For a single argument it then falls back to the field name,
 * then to its setter.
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

/**
 * Matches by name and arity only. When overloads exist, the first one listed wins.
 */
internal fun findMethod(clazz: Class<*>, name: String, argCount: Int): Method? {
	return clazz.methods.firstOrNull { it.name == name && it.parameterTypes.size == argCount }
}

/**
 * If no overload's parameter types fit the arguments, the first overload with the same name and
 * arity is still returned. Method.invoke then decides whether the call succeeds.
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
 * null fits only reference types. Any Number counts as a match for a numeric primitive, so this
 * check only ranks candidates.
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
	return clazz.getField(name).get(null)
}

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
 * Numbers are truncated, e.g. 12.9 becomes 12. A text value that is not a whole number, such as
 * "12.5", gives defaultValue.
 */
internal fun readLongValue(model: Any?, name: String, defaultValue: Long): Long {
	val value = readValue(model, name) ?: return defaultValue
	return when (value) {
		is Number -> value.toLong()
		else -> value.toString(10).toLongOrNull() ?: defaultValue
	}
}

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

/**
 * Exceptions from building the info or from onConfirm reach the caller.
 */
internal fun confirmUnlock(callback: Any, dramaId: Long, unlockEpisodeCount: Int) {
	val info = createUnlockInfo(dramaId, unlockEpisodeCount)
	log("unlockFlowStart confirm info=$info")
	invokeAny(callback, "onConfirm", info)
}

private fun createUnlockInfo(dramaId: Long, unlockEpisodeCount: Int): Any {
	val unlockMethodClass = Class.forName("com.bytedance.sdk.djx.model.DJXDramaUnlockMethod")
	val methodAd = readStaticField(unlockMethodClass, "METHOD_AD")
	val unlockTypeDefault = readUnlockTypeDefault()

	val infoClass = Class.forName("com.bytedance.sdk.djx.model.DJXDramaUnlockInfo")
	// Exact known signatures are tried first. The scan of all constructors below is the fallback.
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

	// Synthetic constructors are used only when nothing else exists. Longer parameter lists are
	// tried first so the richest constructor wins.
	val candidates = constructors
		.filterNot { it.isSynthetic }
		.ifEmpty { constructors }
		.sortedByDescending { it.parameterTypes.size }

	for (ctor in candidates) {
		try {
			ctor.isAccessible = true
			val args = buildUnlockInfoArgs(
				ctor.parameterTypes,
				dramaId,
				unlockEpisodeCount,
				methodAd,
				unlockTypeDefault,
			) ?: continue
			log("DJXDramaUnlockInfo use ctor=${ctor.parameterTypes.joinToString(prefix = "(", postfix = ")") { it.name }}, args=${args.joinToString()}")
			return ctor.newInstance(*args)
		} catch (error: Throwable) {
			// Log the constructor's own exception rather than the reflective wrapper.
			val actual = if (error is InvocationTargetException) error.targetException ?: error else error
			log("DJXDramaUnlockInfo ctor failed params=${ctor.parameterTypes.joinToString { it.name }}, error=$actual")
		}
	}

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
	val unlockModeClass = try {
		Class.forName("com.bytedance.sdk.djx.model.DJXUnlockModeType")
	} catch (_ignored: Throwable) {
		null
	}
	val constructorSignatures = mutableListOf<Array<Class<*>>>()
	// getDeclaredConstructor matches exact types, so the primitive and boxed forms must be listed
	// separately.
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
			// The argument order follows the signature length: 4 has no mode, 7 has the mode last,
			// and 6 has the mode at index 4.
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

private fun readUnlockTypeDefault(): Any? {
	try {
		val unlockModeClass = Class.forName("com.bytedance.sdk.djx.model.DJXUnlockModeType")
		return try {
			readStaticField(unlockModeClass, "UNLOCKTYPE_DEFAULT")
		} catch (_ignored: Throwable) {
			// If no static field exists, use the enum constant of that name, else the first
			// constant. The result is null when the class is absent.
			unlockModeClass.enumConstants?.firstOrNull {
				it.toString(10) == "UNLOCKTYPE_DEFAULT"
			} ?: unlockModeClass.enumConstants?.firstOrNull()
		}
	} catch (error: Throwable) {
		log("read DJXUnlockModeType default failed: $error", error)
	}
	return null
}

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
			// Order matters. methodAd and the mode are matched by isInstance before the numeric
			// checks, so an Object-typed parameter receives methodAd.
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
			// Any other reference type gets null. Any other primitive, such as double, rejects
			// this constructor.
			type == java.lang.String::class.java || !type.isPrimitive -> {
				args[index] = null
			}
			else -> return null
		}
	}

	// The unlock method plus at least one of id or episode count is required.
	if ((!hasId && !hasEpisode) || !hasMethod) {
		return null
	}
	return args
}

private fun createReflectListener(className: String, kind: String): Any? {
	return try {
		val listenerClass = Class.forName(className)
		// Proxy can only implement interfaces.
		if (!listenerClass.isInterface) {
			log("skip $className listener: SDK listener is not interface; direct subclass is unavailable in UTS compile")
			return null
		}
		Proxy.newProxyInstance(
			listenerClass.classLoader,
			arrayOf(listenerClass),
		) { _, method, args ->
			dispatchNativeListenerEvent(kind, method.name, args)
			// Every proxied call returns null. That is valid for void and reference return types
			// only. For a primitive return type the proxy throws NullPointerException.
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
 * Each field takes the first non-null alias. Non-null extras then override values taken from raw.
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
		// Only a positive duration is stored. An ad event (source "sdk") updates the detail
		// duration.
		val totalDuration = numberFrom(firstRawValue(raw, "totalDuration", "total_duration", "video_duration", "videoDuration"))
		if (totalDuration != null && totalDuration > 0) {
			data.set("duration", totalDuration)
			rememberDuration(source, totalDuration)
		}
		putIfPresent(data, "progress", firstRawValue(raw, "progress"))
		putIfPresent(data, "taskId", firstRawValue(raw, "taskId", "task_id"))
	}
	for (key in extras) {
		val value = extras.get(key)
		if (value != null) {
			data.set(key, value)
		}
	}
	return data
}

/**
 * Example: duration 120 (seconds) and current 30 give current 30000 and progress 0.25. With no
 * known duration, the raw current is kept and no progress is set.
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
 * Example: after 40000 has been accepted, 38000 is dropped (39500 < 40000) while 39000 is
 * accepted.
 */
private fun shouldEmitProgress(source: String, data: UTSJSONObject): Boolean {
	val current = numberFrom(data.get("current")) ?: return false
	val rawDuration = if (source == "draw") drawLastDuration else detailLastDuration
	val durationMs = rawDuration?.let { normalizeDurationToMs(it) }
	if (durationMs != null && durationMs > 0.0 && current > durationMs + PROGRESS_BACKWARD_TOLERANCE_MS) {
		return false
	}

	// Until a value is accepted, only an early position starts tracking. This keeps a stale
	// position left over from a previous video from being reported.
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
 * The duration is cleared too unless clearDuration is false.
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

private fun numberFrom(value: Any?): Double? {
	return when (value) {
		is Number -> value.toDouble()
		null -> null
		else -> value.toString(10).toDoubleOrNull()
	}
}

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
 * Falls back to the whole map when none of the wrapper keys is present.
 */
private fun extractDramaData(raw: Map<*, *>?): Any? {
	if (raw == null) return null
	return raw["drama"]
		?: raw["playlet"]
		?: raw["shortplay"]
		?: raw["data"]
		?: raw
}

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
 * Only public fields are copied. A failure part way keeps the fields already read.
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
 * Null keys and null values are dropped. Keys are stored as text.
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
	// The current value is scaled only when it is not larger than a seconds-based duration. For a
	// duration of 90, 45 becomes 45000 while 45000 stays 45000.
	return if (rawDuration < 10000.0 && current <= rawDuration) current * 1000.0 else current
}

private fun normalizeDurationToMs(duration: Double): Double {
	return if (duration < 10000.0) duration * 1000.0 else duration
}

/**
 * code is used only when it is a Number, otherwise -1. Example: msg "timeout" with text "E(1)"
 * gives "timeout; raw=E(1)".
 */
internal fun toShortDramaError(error: Any?): ShortDramaError {
	if (error == null) return ShortDramaError(-1, "unknown error")
	val raw = toUTSJSONObject(error)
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
	val context = try {
		// Without a readable appContext the diagnostics are skipped silently.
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

	// The DNS lookup blocks, and Android forbids network calls on the main thread, so it runs on
	// its own thread. The caller does not wait for it.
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

internal fun dispatchPlayEvent(methodName: String, args: Array<out Any?>?) {
	when (methodName) {
		"onDJXRequestStart" -> {
			// Reset before emitting, so a duration carried by this event is kept for the new
			// request.
			resetPlayback("detail")
			emitPlay("requestStart", raw = args?.getOrNull(0) as? Map<*, *>)
		}
		"onDJXRequestSuccess" -> {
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
			// A page change only clears state. No event is emitted.
			resetPlayback("detail")
		}
		"onDJXVideoPlay" -> {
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
			// Emit before resetting, so any duration this event stores is cleared along with the
			// rest.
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
			emitPlay("seek", extras = _uO().apply {
				set("position", args?.getOrNull(0) ?: 0)
				set("current", args?.getOrNull(1) ?: 0)
			})
		}
		"onDurationChange" -> {
			// Progress is reported only while playing. Pause keeps the last accepted position, so
			// after resume the backward check still applies.
			if (isPlaybackActive("detail")) {
				val current = if (args != null) args.getOrNull(0) else null
				val data = progressData("detail", current)
				if (shouldEmitProgress("detail", data)) {
					emitPlay("progress", extras = data)
				}
			}
		}
	}
}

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
				val current = if (args != null) args.getOrNull(0) else null
				val data = progressData("draw", current)
				if (shouldEmitProgress("draw", data)) {
					emitDraw("progress", extras = data)
				}
			}
		}
	}
}

internal fun dispatchAdEvent(methodName: String, args: Array<out Any?>?) {
	// The payload is the last argument when that argument is a Map.
	val rawData = normalizedEventData("sdk", args?.lastOrNull() as? Map<*, *>)
	when (methodName) {
		"onDJXAdShow" -> DJXAndroidBridge.emitAdEvent("show", 0, "", rawData)
		"onDJXAdClicked" -> DJXAndroidBridge.emitAdEvent("clicked", 0, "", rawData)
		"onDJXAdRequest" -> DJXAndroidBridge.emitAdEvent("request", 0, "", rawData)
		"onRewardVerify" -> DJXAndroidBridge.emitAdEvent("rewardVerify", 0, "", rawData)
		"onDJXAdRequestFail" -> {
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
 * Public fields, including inherited ones, are searched first, then fields declared on the class
 * itself, then the setter.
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
