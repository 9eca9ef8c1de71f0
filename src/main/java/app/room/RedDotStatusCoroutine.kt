/*
 * Fetches the mini-game red dot status and pushes it to the activity's current tab, music holder
 * and game panel.
 */
package app.room

import app.common.withHttpResultContext
import club.dratenia.mgvoice.core.model.RspRedDotStatus
import club.dratenia.mgvoice.m_room.room.RoomActivity
import app.net.redDotStatusRequest

suspend fun redDotStatusCoroutine(activity: RoomActivity) {
    withHttpResultContext { redDotStatusRequest() }.let { resp ->
        if (resp.isSuccessFulAndDataNotNull()) {
            // Null data gives status 0, and currentTab is assigned before the panel reads it back.
            val status = (resp.data as RspRedDotStatus?)?.status ?: 0
            activity.currentTab = status
            activity.bgMusicHolder?.updateMiniGameRedDot(status)
            activity.miniGamePanel?.setBoxVisibility(activity.currentTab)
        }
    }
}
