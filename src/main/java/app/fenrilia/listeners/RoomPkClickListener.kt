/*
 * A click listener whose behaviour depends on kind. Kind 0 treats target as the PK creation
 * dialog: it checks that an opponent room and a start time were chosen, builds a four-part summary
 * and shows a ConfirmDialog whose confirm runs PkCreateConfirmCallback. Any other kind treats
 * target as a UserHomeActivity, copies the user's show id to the clipboard and posts a success
 * toast.
 */
package app.fenrilia.listeners

import android.view.View
import app.common.context.ClipboardHelper
import app.common.resource.ResourceHelper
import app.image.EventBus
import app.roomlock.BundleUtils
import app.util3.ResIdToastRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.room.minigame.roompk.DialogRoomPKCreate
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity
import text.StringBuilderHelper
import logging.Logger
import java.util.Date

class RoomPkClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The type of target must match kind; a mismatched target throws
                // ClassCastException.
                val dialog = target as DialogRoomPKCreate
                // Each missing choice logs a tip and returns before any dialog is built.
                if (dialog.roomB == null) {
                    Logger.log(ResourceHelper.getString(R.string.please_choose_pk_object))
                    return
                }
                if (dialog.startTime == null) {
                    Logger.log(ResourceHelper.getString(R.string.please_choose_pk_start_time))
                    return
                }
                // The bet text is shown as it stands here; it is not parsed or range-checked at
                // this point.
                val betText = dialog.binding?.etBet?.text.toString()
                val msg1 = ResourceHelper.getFormattedString(R.string.room_pk_create_confirm_tip1, betText, dialog.roomB!!.show_id)
                val msg2 = ResourceHelper.getFormattedString(R.string.room_pk_create_confirm_tip2, dialog.binding?.tvStartTime?.text)
                // Only startTime is checked above, so the !! on endTime relies on it being set
                // whenever startTime is.
                val msg3 = ResourceHelper.getFormattedString(
                    R.string.room_pk_create_confirm_tip3,
                    dialog.dateFormat.format(Date(dialog.endTime!!))
                )
                val msg4 = ResourceHelper.getFormattedString(R.string.room_pk_create_confirm_tip4, dialog.binding?.tvEarn?.text)
                // The four tips are joined with a blank line between each, in order tip1, tip2,
                // tip3, tip4.
                val message = StringBuilderHelper.appendAndBuild(
                    StringBuilder().append(msg1).append("\n\n").append(msg2).append("\n\n").append(msg3),
                    "\n\n", msg4
                )
                val title = ResourceHelper.getString(R.string.tips)
                val confirmDialog = ConfirmDialog()
                val arguments = BundleUtils.createBundle(
                    "title", title,
                    "message", message
                )
                arguments.putBoolean("more_lines", true)
                confirmDialog.arguments = arguments
                confirmDialog.okText = dialog.getString(R.string.common_ok)
                confirmDialog.cancelText = dialog.getString(R.string.common_cancel)
                confirmDialog.showCancel = true
                // The callback sends the create request only after the user confirms.
                confirmDialog.listener = PkCreateConfirmCallback(dialog)
                confirmDialog.show(dialog.activity)
            }
            else -> {
                val activity = target as UserHomeActivity
                // If the home info is missing, an empty string is copied, but the success toast is
                // still posted.
                val showId = activity.userHomeInfo?.showId ?: ""
                ClipboardHelper.copy(activity, showId)
                EventBus.post(ResIdToastRunnable(R.string.operation_success))
            }
        }
    }
}
