/*
 * Casts each event to EventInfo and stops the background-music view's rotation only for event type
 * 14; every other type is ignored.
 */
package app.room.bgmusic

import eventbus.EventListener
import club.dratenia.mgvoice.m_room.room.bgmusic.widget.BgMusicView
import app.result.EventInfo

class BgMusicStopListener(val bgMusicView: BgMusicView): EventListener<Any>() {

    override fun onEvent(data: Any) {
        val eventInfo = data as EventInfo<*>
        if (eventInfo.eventType == 14) {
            bgMusicView.stopRotation()
        }
    }
}
