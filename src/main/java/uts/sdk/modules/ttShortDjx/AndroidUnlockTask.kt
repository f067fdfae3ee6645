/*
 * Pairs a custom ad callback with a mutable flag for whether the will-show notice was sent. Two
 * tasks are equal when they are the same reference, or when both are tasks and both fields match.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.numberEquals

internal data class AndroidUnlockTask(
  val customAdCallback: Any?,
  var didNotifyWillShow: Boolean = false
) {
  // The callback is compared with UTS number semantics
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AndroidUnlockTask) {
      return false
    }
    if (!numberEquals(customAdCallback, other.customAdCallback)) {
      return false
    }
    return didNotifyWillShow == other.didNotifyWillShow
  }
}
