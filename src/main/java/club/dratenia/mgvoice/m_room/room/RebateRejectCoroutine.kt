/*
 * Sends a rebate rejection for the info's user in this room only when that user id is non-null,
 * then logs the close-prompt event with isAuto "N" in every case.
 */
package club.dratenia.mgvoice.m_room.room

import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.RebateInfo
import app.common.withHttpResultContext
import app.room.api.rebateReject

suspend fun rebateRejectCoroutine(info: RebateInfo, activity: RoomActivity) {
    info.user?.id?.let {
        val result = withHttpResultContext { rebateReject(activity.roomId, it) }
    }
    val map = hashMapOf(
        "torririx_isAuto_var" to "N", "torririx_operateType_var" to "giftFeedbackPopup")
    SalamStatManager.getInstance().statEvent(
        "torririx_closePrompt", map)
}
