/*
 * Runs each received JsCallEvent's method with the LifecycleOwner as target; an event of any other
 * type fails the cast in onEvent.
 */
package app.jsbridge

import androidx.lifecycle.LifecycleOwner
import eventbus.EventListener

class JsCallEventObserver(private val lifecycleOwner: LifecycleOwner) : EventListener<Any?>() {

    override fun onEvent(event: Any?) {
        val callEvent = event as JsCallEvent
        JsCallDispatcher.invokeMethod(callEvent.jsCallContract,
            callEvent.jsCallMethodInfo,lifecycleOwner)
    }
}
