/*
 * Reacts to mic change notifications for the dialog's room. It collects the mic seats held by the
 * current user. If there are none, it dismisses the background music dialog, clears every music
 * status and stops the current track.
 */
package app.giftview.callbacks

import android.text.TextUtils
import app.volume.BackgroundMusicManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.model.RoomMicBean
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import club.dratenia.mgvoice.m_room.room.bgmusic.dialog.BgMusicBottomDialog
import eventbus.EventListener

class MicChangeHandler(private val dialog: BgMusicBottomDialog) : EventListener<Any>() {

    override fun onEvent(data: Any) {
        val info = data as RoomMicNotifyInfo
        // Notifications for other rooms are ignored.
        if (!TextUtils.equals(info.roomId, dialog.roomId)) return
        val micBeans = info.micBeans
        val ownMics = ArrayList<RoomMicBean>()
        for (micBean in micBeans) {
            val user = micBean.user
            if (user?.id != UserCenterManager.getId()) continue
            ownMics.add(micBean)
        }
        // Losing every seat is what ends background music here; holding any one seat keeps it
        // playing.
        if (ownMics.isEmpty()) {
            dialog.dismiss()
            BackgroundMusicManager.clearAllStatus()
            dialog.stopCurrentMusic()
        }
    }
}
