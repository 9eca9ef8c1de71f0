/*
 * Click handler shared by two screens through kind. Kind 0 closes a CpSpaceActivity. Any other
 * value asks for confirmation to clear the room chat list and then closes the more-operate dialog.
 */
package eltavo

import android.view.View
import app.common.resource.ResourceHelper
import app.room.ClearChatConfirmListener
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity

class MoreOperateClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as CpSpaceActivity).finish()
            else -> {
                val moreOperateDialog = target as MoreOperateDialog
                // If any link from dialogRef to the listener is null, no confirm dialog appears,
                // but the more-operate dialog is still dismissed below.
                moreOperateDialog.dialogRef?.callback?.listener?.run {

                    val title =
                        ResourceHelper.getString(R.string.room_more_clear_chat_list)
                    val message =
                        ResourceHelper.getString(R.string.room_more_clear_chat_list_dialog_content)

                    // The confirm dialog gets its title and message from resources and more_lines
                    // set to true. Its ClearChatConfirmListener is bound to the listener's
                    // activity, which also hosts the dialog.
                    ConfirmDialog().apply {
                        arguments = BundleUtils.createBundle("title", title, "message", message)
                            .apply {
                                putBoolean("more_lines", true)
                            }
                        listener = ClearChatConfirmListener(this@run.activity)
                    }.show(activity)

                }
                moreOperateDialog.dismiss()
            }
        }
    }
}
