/*
 * Turns raw caller options for lists, search, category lists, unlock status, user actions, opening
 * a drama, the draw feed and the home page into normalized option objects with defaults filled in.
 * Page numbers and counts go through positiveInt, episode counts are bounded by clamp, mode and
 * channel strings collapse to a fixed set, and drama ids become text cleaned by normalizeIdText.
 * Methods with nullable results return null when the required keyword, category or drama id ends
 * up empty, so callers must check for null. No state is shared; each method depends only on its
 * arguments.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.Math
import io.dcloud.uts.compareTo
import io.dcloud.uts.indexOf
import io.dcloud.uts.numberEquals
import io.dcloud.uts.substring
import io.dcloud.uts.toString

class ShortDramaParamHelper {
  companion object {
    /**
     * Gives min when value is below it, max when above it, and value unchanged otherwise; for
     * example, clamp(25, 1, 20) gives 20.
     */
    fun clamp(value: Number, min: Number, max: Number): Number {
      if (value < min) {
        return min
      }
      if (value > max) {
        return max
      }
      return value
    }

    /**
     * A non-null value above zero is floored, so 3.7 becomes 3 and 0.5 becomes 0. Null, zero or
     * negative input gives defaultValue, which is returned without flooring.
     */
    fun positiveInt(value: Number?, defaultValue: Number): Number {
      if (value != null && value > 0) {
        return Math.floor(value)
      }
      return defaultValue
    }

    /**
     * Defaults are page 1, pageSize 20 and order "default"; the order text is passed through
     * without checking.
     */
    fun normalizeList(options: ShortDramaListOptions): NormalizedShortDramaListOptions {
      return NormalizedShortDramaListOptions(
        positiveInt(options.page, 1),
        positiveInt(options.pageSize, 20),
        options.order ?: "default"
      )
    }

    /**
     * A missing or empty keyword gives null; fuzzy defaults to true.
     */
    fun normalizeSearch(options: ShortDramaSearchOptions): NormalizedShortDramaSearchOptions? {
      val keyword = options.keyword ?: ""
      if (keyword.length == 0) {
        return null
      }
      return NormalizedShortDramaSearchOptions(
        keyword,
        options.fuzzy ?: true,
        positiveInt(options.page, 1),
        positiveInt(options.pageSize, 20)
      )
    }

    /**
     * A missing or empty category gives null instead of an options object.
     */
    fun normalizeCategoryList(options: ShortDramaCategoryListOptions): NormalizedShortDramaCategoryListOptions? {
      val category = options.category ?: ""
      if (category.length == 0) {
        return null
      }
      return NormalizedShortDramaCategoryListOptions(
        category,
        positiveInt(options.page, 1),
        positiveInt(options.pageSize, 20),
        options.order ?: "default"
      )
    }

    /**
     * The id may be any value. It is turned into text and cleaned, and an empty result gives null.
     * freeEpisodeCount defaults to 0 here, unlike the default of 1 in normalizeOpen.
     */
    fun normalizeEpisodeUnlockStatus(options: ShortDramaEpisodeUnlockStatusOptions): NormalizedShortDramaEpisodeUnlockStatusOptions? {
      val dramaId = normalizeIdText("" + (options.dramaId ?: "").toString(10))
      if (dramaId.length == 0) {
        return null
      }
      return NormalizedShortDramaEpisodeUnlockStatusOptions(dramaId, positiveInt(options.freeEpisodeCount, 0))
    }

    fun normalizeUserAction(options: ShortDramaUserActionOptions): NormalizedShortDramaUserActionOptions? {
      val dramaId = normalizeIdText("" + (options.dramaId ?: "").toString(10))
      if (dramaId.length == 0) {
        return null
      }
      return NormalizedShortDramaUserActionOptions(dramaId, positiveInt(options.episode, 1))
    }

    fun normalizeOpen(options: ShortDramaOpenOptions): NormalizedShortDramaOpenOptions? {
      val dramaId = normalizeIdText("" + (options.dramaId ?: "").toString(10))
      if (dramaId.length == 0) {
        return null
      }
      // A freeEpisodeCount of 30 becomes 20, and a missing one becomes 1. A missing offset becomes
      // -1, while a supplied offset is floored but its sign is not checked.
      return NormalizedShortDramaOpenOptions(
        dramaId,
        positiveInt(options.startEpisode, 1),
        clamp(positiveInt(options.unlockEpisodeCount, 1), 1, 10),
        clamp(positiveInt(options.freeEpisodeCount, 1), 1, 20),
        normalizeUnlockAdMode(options.unlockAdMode ?: "sdk"),
        options.hideBack ?: false,
        options.hideTopInfo ?: false,
        options.hideBottomInfo ?: false,
        options.hideMore ?: false,
        options.hideLikeButton ?: false,
        options.hideFavorButton ?: false,
        options.hideRewardDialog ?: false,
        Math.floor(options.topOffset ?: -1),
        Math.floor(options.bottomOffset ?: -1)
      )
    }

    /**
     * Always returns an object. A missing topDramaId starts as "0", and dramaFree gets a default
     * of 1 but no upper bound.
     */
    fun normalizeDraw(options: ShortDramaDrawOptions): NormalizedShortDramaDrawOptions {
      return NormalizedShortDramaDrawOptions(
        normalizeDrawChannel(options.channelType ?: "recommend"),
        options.hideChannelName ?: false,
        options.hideDramaInfo ?: false,
        options.hideDramaEnter ?: false,
        options.enableRefresh ?: true,
        options.hideClose ?: false,
        positiveInt(options.dramaFree, 1),
        normalizeIdText("" + (options.topDramaId ?: "0").toString(10)),
        clamp(positiveInt(options.freeEpisodeCount, 1), 1, 20),
        clamp(positiveInt(options.unlockEpisodeCount, 1), 1, 10),
        normalizeUnlockAdMode(options.unlockAdMode ?: "sdk")
      )
    }

    /**
     * topOffset uses positiveInt with default 0, so negative or missing offsets become 0. The
     * three flags default to true.
     */
    fun normalizeHome(options: ShortDramaHomeOptions): NormalizedShortDramaHomeOptions {
      return NormalizedShortDramaHomeOptions(
        options.showChangeBtn ?: true,
        options.showPageTitle ?: true,
        options.showBackBtn ?: true,
        positiveInt(options.topOffset, 0),
        normalizeIdText("" + (options.topDramaId ?: "0").toString(10)),
        clamp(positiveInt(options.freeEpisodeCount, 1), 1, 20),
        clamp(positiveInt(options.unlockEpisodeCount, 1), 1, 10),
        normalizeUnlockAdMode(options.unlockAdMode ?: "sdk")
      )
    }

    /**
     * Any value other than exactly "custom", including other casings, becomes "sdk".
     */
    fun normalizeUnlockAdMode(value: String): String {
      return if (value == "custom") "custom" else "sdk"
    }

    /**
     * Unknown channel names fall back to "recommend".
     */
    fun normalizeDrawChannel(value: String): String {
      if (value == "theater") {
        return "theater"
      }
      if (value == "recommendTheater") {
        return "recommendTheater"
      }
      return "recommend"
    }

    /**
     * Unwraps nested Optional(...) text and blanks null-like words. For example,
     * Optional(Optional("123")) becomes Optional("123"), then "123", then 123, and Optional(nil)
     * becomes nil and then "".
     */
    fun normalizeIdText(value: String): String {
      var text = value
      // 传入 Optional(...) 包装时，解包后再校验。
      while (numberEquals(text.indexOf("Optional("), 0) && text.length > 10) {
        // Removes the nine-character prefix and the final character, then at most one pair of
        // surrounding double quotes per pass.
        text = text.substring(9, text.length - 1)
        if (
          text.length >= 2 &&
          text.substring(0, 1) == "\"" &&
          text.substring(text.length - 1, text.length) == "\""
        ) {
          text = text.substring(1, text.length - 1)
        }
      }
      if (
        text == "undefined" ||
        text == "null" ||
        text == "nil"
      ) {
        return ""
      }
      return text
    }
  }
}
