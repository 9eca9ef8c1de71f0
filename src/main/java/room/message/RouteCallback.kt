/*
 * Observes the lookup for the room's socket node. The subscription is added to the manager's
 * disposables so it can be disposed with the others. A result naming a node becomes the last host
 * and starts a connection. On an error, the manager reconnects only if it reports a network.
 */
package room.message

import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class RouteCallback(val manager: RoomSocketClient) : Observer<Any> {

    override fun onError(e: Throwable) {
        RoomSocketClient.trackEvent("webSocket__getRightNode__onError ")
        if (manager.checkNetwork()) {
            RoomSocketClient.retryConnect(manager)
        }
    }

    override fun onComplete() {

    }

    override fun onSubscribe(disposable: Disposable) {
        manager.disposables.add(disposable)
    }

    override fun onNext(it: Any) {
        // Results that are not a map, or have no string "node", are ignored without logging.
        if (it is Map<*,*>) {
            if (it.get("node") is String) {
                RoomSocketClient.trackEvent("webSocket__getRightNode__connect__room ")
                val node = it.get("node") as String
                manager.lastHost = node
                manager.connect(node)
            }
        }
    }


}
