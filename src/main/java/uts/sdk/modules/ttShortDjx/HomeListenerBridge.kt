/*
 * Forwards IDJXDramaHomeListener item clicks to dispatchHomeEvent after calling super, passing the
 * DJXDrama object and the map as arguments.
 */
package uts.sdk.modules.ttShortDjx

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama

internal class HomeListenerBridge : IDJXDramaHomeListener() {
  override fun onItemClick(drama: DJXDrama, map: Map<String, Any?>) {
    super.onItemClick(drama, map)
    dispatchHomeEvent("onItemClick", arrayOf(drama, map))
  }
}
