package websocket

import android.os.Handler
import android.os.HandlerThread
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.model.message.control.CustomPing
import club.dratenia.mgvoice.m_room.model.message.control.RoomPongMessage
import club.dratenia.mgvoice.m_room.websocket.BackData
import room.message.MessageChain
import room.message.MessageFactory
import room.message.RoomSocketClient
import room.message.codec.RoomMessageParser

/**
 * The room socket's heartbeat. From the ping thread, every [pingIntervalMs] a ping (type 103, the
 * next seq, the connection's session id) goes over the open socket of room [pingTagA]; in the
 * message chain the pong (type -103) is taken out and its seq noted. When two pings in a row are
 * unanswered the socket is cancelled, and its failure path reconnects.
 */
class WebSocketPinger(val client: RoomSocketClient, val pingIntervalMs: Long) : MessageFactory {

    class PingThread : HandlerThread("room_socket_ping") {
        private var handler: Handler? = null

        @Synchronized
        fun getHandler(): Handler {
            if (handler == null) {
                start()
                handler = Handler(looper)
            }
            return handler!!
        }
    }

    val pingThread = PingThread()

    /** The room the pings are for, set when the socket opens. */
    @Volatile
    var pingTagA = ""

    /** The session id of the open connection. */
    @Volatile
    var pingTagB = ""

    @Volatile
    var seq = 0

    @Volatile
    var pongSeq = 0

    val pingTask: Runnable = Runnable {
        val socket = client.webSocket
        if (socket == null || !client.connected || client.roomId != pingTagA) {
            return@Runnable
        }
        if (seq - pongSeq >= 2) {
            RoomSocketClient.trackEvent("webSocket__ping__timeout__ seq=$seq pong=$pongSeq")
            socket.cancel()
            return@Runnable
        }
        seq++
        socket.send(RoomMessageParser.gson.toJson(BackData(CustomPing(seq.toString()), 103, pingTagB)))
        pingThread.getHandler().postDelayed(pingTask, pingIntervalMs)
    }

    override fun createMessage(config: MessageChain): BaseRoomMessage? {
        val message = config.message
        if (message is RoomPongMessage) {
            pongSeq = message.pong?.seq() ?: pongSeq
            return null
        }
        return config.proceed(message)
    }
}
