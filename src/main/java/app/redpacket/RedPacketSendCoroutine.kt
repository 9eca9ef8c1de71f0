/*
 * Creates a red packet in the room from the chosen coin and count rows, the amount and the message
 * text. On success it posts a send-success toast event and closes the dialog.
 */
package app.redpacket

import android.os.Bundle
import app.common.withHttpResultContext
import app.image.EventBus
import logging.Logger
import app.room.api.reqCreateRedPacket
import app.util3.ResIdToastRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog
import club.dratenia.mgvoice.m_room.model.ReqCreateRedPacket
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog

suspend fun RoomRedPacketDialog.sendRedPacket(coinAdapterPosition: Int, numberAdapterPosition: Int) {
    // A missing message view sends an empty message.
    val request = ReqCreateRedPacket(
        roomId, coinAdapterPosition,numberAdapterPosition, amount, binding?.tvMessage?.text?.toString() ?: ""
    )
    val sendResp = withHttpResultContext {
        reqCreateRedPacket(request)
    }
    if (sendResp.isSuccessFulAndDataNotNull()) {
        EventBus.post(ResIdToastRunnable(R.string.send_success))
        dismissAllowingStateLoss()
    } else {
        // code -6 leads to the recharge prompt
        if (sendResp.code == -6 && activity != null) {
            val dialog = RechargeConfirmDialog()
            dialog.arguments = Bundle()
            dialog.show(activity)
        }
        // Every failure, the recharge case included, logs the server's error message.
        Logger.log(sendResp.errMsg)
    }
}
