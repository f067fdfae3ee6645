/*
 * Describes one drama entry as a UTSObject whose thirteen constructor properties are all non-null
 * and marked @JsonNotNull, so each one must be supplied when an instance is built.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * rawData keeps a UTSJSONObject next to the typed fields.
 */
open class ShortDramaInfo(
    @JsonNotNull
    var dramaId: Number,
    @JsonNotNull
    var title: String,
    @JsonNotNull
    var coverUrl: String,
    @JsonNotNull
    var summary: String,
    @JsonNotNull
    var categoryId: Number,
    @JsonNotNull
    var categoryName: String,
    @JsonNotNull
    var currentEpisode: Number,
    @JsonNotNull
    var totalEpisodes: Number,
    @JsonNotNull
    var groupId: Number,
    @JsonNotNull
    var unlockedEpisodeIndex: Number,
    @JsonNotNull
    var styleType: Number,
    @JsonNotNull
    var durationSeconds: Number,
    @JsonNotNull
    var rawData: UTSJSONObject
) : UTSObject()
