package musicview

import android.view.View
import club.dratenia.mgvoice.m_room.room.bgmusic.widget.BgMusicView
import eventbus.EventListener

/**
 * "tag_show_bg_music_status" for the room's music badge: 1 playing, 3 resumed and 4 (the volume
 * timer's tick while playing) show it turning; 2 paused stops the turn; 0 stopped also hides it.
 */
class BgMusicStatusListener(private val bgMusicView: BgMusicView) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        when (data as? Int) {
            1, 3, 4 -> {
                bgMusicView.visibility = View.VISIBLE
                bgMusicView.startRotation()
            }
            2 -> bgMusicView.stopRotation()
            0 -> {
                bgMusicView.stopRotation()
                bgMusicView.visibility = View.GONE
            }
        }
    }
}
