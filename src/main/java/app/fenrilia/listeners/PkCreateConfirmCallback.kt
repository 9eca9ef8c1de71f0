/*
 * Handles the confirm button of the PK creation dialog. It launches a coroutine that reads the
 * opponent room, the times and the bet fields and sends the PK create request. On success it
 * dismisses the dialog, and on code -6 it opens the recharge route.
 */
package app.fenrilia.listeners

import androidx.lifecycle.lifecycleScope
import app.about.handlers.RouteNavigator
import app.common.withHttpResultContext
import app.net.pkCreateRequest
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.room.minigame.roompk.DialogRoomPKCreate

class PkCreateConfirmCallback(private val dialog: DialogRoomPKCreate) : ConfirmDialog.ButtonListener() {

    override fun onConfirm(confirmDialog: ConfirmDialog): Boolean {
        val d = dialog
        d.lifecycleScope.launchWhenCreated {
            val roomB = d.roomB
            val b = roomB?.id.toString()
            // Times are held in milliseconds and sent as seconds, so 90500 becomes 90. The !!
            // means startTime and endTime must be set before confirm.
            val startTime = d.startTime!! / 1000
            val endTime = d.endTime!! / 1000
            // If the bet doesn't parse as an Int, the coroutine ends quietly and sends no request.
            val betAmount = d.binding?.etBet?.text.toString().toIntOrNull() ?: return@launchWhenCreated
            val customBound = d.binding?.etCustomBet?.text.toString()

            val response = withHttpResultContext {
                pkCreateRequest(b, startTime, endTime, betAmount, customBound)
            }

            // If the dialog's view is gone by the time the response arrives, no toast, dismiss or
            // navigation happens.
            if (d.view == null) return@launchWhenCreated

            response.simpleErrorToast()
            if (response.isSuccessFulAndDataNotNull()) {
                d.dismiss()
            } else if (response.code == -6) {
                RouteNavigator.navigate("/me/recharge")
            }
        }
        // The request runs asynchronously, so this returns before its result is known.
        return false
    }
}
