/*
 * Joins the fragment's lucky bag in its room. On success it marks the bag with status 1, rebinds
 * it and swaps the send-message area for the info area.
 */
package app.redpacket

import android.view.View
import app.common.context.JsonUtils
import app.common.withHttpResultContext
import app.room.api.reqJoinRedPacket
import torririx.getActivityFromFragment
import club.dratenia.mgvoice.m_room.model.ReqJoinRedPacket
import club.dratenia.mgvoice.m_room.model.message.RoomTextBean
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RedPacketListItemFragment
import club.dratenia.mgvoice.m_room.websocket.BackData

suspend fun RedPacketListItemFragment.joinRedPacket() {
    val request = ReqJoinRedPacket(luckyBag!!.bagId, roomId)
    val resp = withHttpResultContext {
        reqJoinRedPacket(request)
    }
    if (resp.isSuccessFulAndDataNotNull()) {
        // For task id 1, the bag's message is wrapped as a text chat in BackData, serialized to
        // JSON and passed to the activity's setTitle.
        if (luckyBag!!.taskType?.taskId == 1) {
            getActivityFromFragment()?.setTitle(
                JsonUtils.toJson(
                    BackData(
                        RoomTextBean.createTextChat(luckyBag!!.message), 1
                    )
                )
            )
        }
        luckyBag!!.status = 1
        bindBag(luckyBag!!)
        binding?.clInfo?.visibility = View.VISIBLE
        binding?.clSendMsg?.visibility = View.INVISIBLE
    }
}
