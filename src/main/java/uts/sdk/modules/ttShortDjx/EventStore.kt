package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.utsArrayOf

/**
 * Callbacks fire in registration order; adding the same callback twice makes it fire twice per
 * emit.
 */
open class EventStore<T> {
  var callbacks: UTSArray<(res: T) -> Unit> = utsArrayOf()
    private set

  open fun add(callback: (res: T) -> Unit) {
    this.callbacks.push(callback)
  }

  // Removes that callback; null clears every registered callback
  open fun remove(callback: ((res: T) -> Unit)?) {
    this.callbacks = if (callback == null) utsArrayOf() else this.callbacks.filter { it !== callback }
  }

  open fun emit(res: T) {
    // Iterate over a copy so callbacks may add or remove listeners safely
    val callbacksCopy = this.callbacks.slice()
    // i is a UTS Number, so the comparison and increment use the imported UTS operators.
    var i: Number = 0
    while (i < callbacksCopy.length) {
      callbacksCopy[i](res)
      i++
    }
  }

}
