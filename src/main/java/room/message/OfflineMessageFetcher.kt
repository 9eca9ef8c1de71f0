/*
 * Fetches a room's offline messages newer than the pending message's id, using 0 when there is
 * none. Each message is dispatched in order with false as its second flag. Then the dispatcher is
 * called once with no message.
 */
package room.message

import app.common.withHttpContext
import app.room.api.OfflineMessageFetch
import club.dratenia.mgvoice.m_room.model.OfflineRoomMessageBean

class OfflineMessageFetcher(val manager: RoomSocketClient) {


    suspend fun fetch() {
        val withHttpContext: Any? =
          withHttpContext { OfflineMessageFetch(manager.roomId, (manager.pendingMessage?.messageId?:0L)) }
        val offlineRoomMessageBean = (withHttpContext as OfflineRoomMessageBean?)
        offlineRoomMessageBean?.offline_msg?.forEach {
            manager.dispatchMessage(it,false)
        }
        // This runs even when the response is null or holds no messages.
        manager.messageDispatcher.dispatch(null, true, false)
    }
}
