package app.jsbridge

import androidx.lifecycle.z_2
import rz.EventListener

class JsCallEventObserver(private val lifecycleOwner: z_2) : EventListener() {

    override fun onEvent(event: Any?) {
        val callEvent = event as JsCallEvent
        JsCallDispatcher.invokeMethod(callEvent.jsCallContract,
            callEvent.jsCallMethodInfo,lifecycleOwner)
    }
}
