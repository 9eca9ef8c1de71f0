package socket

import android.os.Handler
import android.os.Looper
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket

/**
 * A socket listener whose open, close and failure events run on the main thread. [socketId] tells
 * the owner's sockets apart in the logs (the room socket is 4). Messages still arrive on the
 * socket's reader thread, through onMessage.
 */
abstract class MainThreadWebSocketListener(val socketId: Int) : WebSocketListener() {

    private val mainHandler = Handler(Looper.getMainLooper())

    abstract fun onOpenInMain(socket: WebSocket?, response: Response?)

    abstract fun onClosedInMain(socket: WebSocket, code: Int, reason: String?)

    abstract fun onFailureInMain(socket: RealWebSocket?, exception: Exception, response: Response?)

    override fun onOpen(webSocket: WebSocket, response: Response) {
        mainHandler.post { onOpenInMain(webSocket, response) }
    }

    /** The server asked to close: answer with the same code (a normal close when it sent none), so onClosed follows. */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(if (code == 1005) 1000 else code, reason)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        mainHandler.post { onClosedInMain(webSocket, code, reason) }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val exception = t as? Exception ?: Exception(t)
        mainHandler.post { onFailureInMain(webSocket as? RealWebSocket, exception, response) }
    }
}
