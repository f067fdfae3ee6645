/*
 * Module-level error codes and container ids, plus the two entry points that create a
 * ShortDramaImpl.
 */
@file:JvmName("IndexKt")

package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSBridge

val ERR_PARAM: Number = -1

val ERR_CONTEXT: Number = -7002

val ERR_NATIVE_PAGE: Number = -7003

val ERR_UNLOCK_TASK_NOT_FOUND: Number = -2001

val DETAIL_CONTAINER_ID: Number = 23834

val DRAW_CONTAINER_ID: Number = 23850

val HOME_CONTAINER_ID: Number = 23866

val createShortDrama: (options: CreateShortDramaOptions?) -> ShortDrama = fun(options: CreateShortDramaOptions?): ShortDrama {
    return ShortDramaImpl(options)
}

fun createShortDramaByJs(options: CreateShortDramaOptionsJSONObject?): Int {
    // A null JS options object becomes a null options argument; otherwise only adSiteId is copied
    // into typed options.
    val instance = createShortDrama(if (options != null) CreateShortDramaOptions(adSiteId = options.adSiteId) else null)
    return UTSBridge.registerJavaScriptClassInstance(ShortDramaByJsProxy(instance))
}
