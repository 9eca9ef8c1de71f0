/*
 * Handles music player events for the background music dialog. Event type 13 plays the next track,
 * or the current or first one when playMode is 1. Type 14 resets the play icon, clears every
 * entry's status and refreshes the list.
 */
package app.giftview.callbacks

import app.volume.BackgroundMusicManager
import club.dratenia.mgvoice.m_room.room.bgmusic.dialog.BgMusicBottomDialog
import app.result.EventInfo
import eventbus.EventListener

class BgMusicEventHandler(private val dialog: BgMusicBottomDialog) : EventListener<Any>() {

    override fun onEvent(data: Any) {
        // The cast throws if data is not an EventInfo.
        val info = data as EventInfo<*>
        // Every type other than 13 and 14 returns here, before the dispatch below.
        when (info.eventType) {
            13, 14 -> {}
            else -> return
        }
        // type 13, 14
        when (info.eventType) {
            13 -> {
                val adapter = dialog
                val next = if (BackgroundMusicManager.playMode == 1)
                    BackgroundMusicManager.currentOrFirst()
                else
                    BackgroundMusicManager.nextEntry()
                adapter.playMusic(next)
            }
            14 -> {
                dialog.updatePlayIcon(0)
                val items = BackgroundMusicManager.musicList
                for (item in items) item.clearStatus()
                dialog.musicAdapter?.notifyDataSetChanged()
            }
        }
    }
}
