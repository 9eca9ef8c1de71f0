/*
 * Relays each wheel game model from the bus to the dispatcher, which forwards this tag unchanged
 * to its delegate.
 */
package app.events

import eventbus.EventListener
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel

class LuckyWheelMiniObserver(private val dispatcher: RoomEventDispatcher) : EventListener<WheelGameModel>() {
    override fun onEvent(data: WheelGameModel) {
        dispatcher.postEvent("tag_room_lucky_wheel_mini", data)
    }
}
