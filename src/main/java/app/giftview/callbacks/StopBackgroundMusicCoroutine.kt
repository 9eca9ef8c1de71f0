/*
 * Asks the server to stop the room's background music. When a mic response comes back, it posts
 * the updated mic list under tag_mic_info_changed.
 */
package app.giftview.callbacks

import app.common.withHttpContext
import app.room.api.RoomStopBgm
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import club.dratenia.mgvoice.m_room.model.RoomMicResponse
import club.dratenia.mgvoice.m_room.room.bgmusic.dialog.BgMusicBottomDialog
import eventbus.EventBus

suspend fun BgMusicBottomDialog.stopBackgroundMusic() {
    val roomId = roomId
    val response: RoomMicResponse? = withHttpContext(
        { RoomStopBgm(roomId) as RoomMicResponse? },
        IgnoreHttpError()
    )
    // A null response posts nothing, so mic listeners keep their previous state.
    if (response != null) {
        EventBus.instance.post(
            "tag_mic_info_changed",
            RoomMicNotifyInfo(roomId, response.micBeans)
        )
    }
}
