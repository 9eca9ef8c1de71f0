/*
 * Handles events for two owners chosen by id. Id 0 reacts to the network coming back for the room
 * socket client. It logs the client's state and retries the connection only when the client was
 * waiting for the network and is not connected. Any other id forwards a gift panel event to the
 * room dispatcher.
 */
package room.message

import app.events.RoomEventDispatcher
import club.dratenia.mgvoice.core.model.ShowGiftPanelLongWapper
import eventbus.EventListener

class EventConsumer(val owner: Any,val id:Int) :EventListener<Any>(){

    override fun onEvent(data: Any) {
        when(id){
            0 ->{
                val it = owner as RoomSocketClient
                RoomSocketClient.trackEvent("webSocket__network__is__connected,   __waitNetwork：__ " + it.offline + " , " + "__isConnected: __" + it.connected)
                if (it.offline && !it.connected) {
                    RoomSocketClient.retryConnect(it)
                }
                // The offline flag is cleared after the check, so a later network event will not
                // retry again.
                it.offline = false
            }
            else ->{
                (owner as RoomEventDispatcher).postEvent(
                    "tag_open_gift_panel",
                    data as ShowGiftPanelLongWapper
                )
            }
        }

    }
}
