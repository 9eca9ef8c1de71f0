/*
 * When the first dialog's confirm button is pressed, opens a second confirm dialog on the current
 * foreground activity. That dialog shows the room_exit_member_tips text with OK and Cancel
 * buttons. Its listener is an ExitMemberConfirmAction bound to the room id stored here.
 */
package club.dratenia.mgvoice.m_room.room

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import app.lifecycle.ForegroundTracker
import app.common.resource.ResourceHelper
import app.room.ExitMemberConfirmAction

class RoomExitConfirmListener(activity: RoomActivity,
    private val roomId: String) : ConfirmDialog.ButtonListener() {

    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        val cactivity = ForegroundTracker.getInstance().currentActivity
        // If the foreground activity is null or not a FragmentActivity, no second dialog appears,
        // yet false is still returned.
        if (cactivity is FragmentActivity) {
            val message = ResourceHelper.getString2(R.string.room_exit_member_tips)
            val confirmDialog = ConfirmDialog()
            val args = Bundle()
            // The message travels through the dialog's arguments Bundle under "message" rather
            // than through a setter.
            args.putString("message", message)
            confirmDialog.arguments = args
            confirmDialog.okText = ResourceHelper.getString2(R.string.common_ok)
            confirmDialog.cancelText = ResourceHelper.getString2(R.string.common_cancel)
            confirmDialog.showCancel = true
            confirmDialog.listener = ExitMemberConfirmAction(roomId)
            confirmDialog.show(cactivity)
        }
        return false
    }

}
