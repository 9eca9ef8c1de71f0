/*
 * Closes the more-operations dialog and asks the room activity's dialog controller to show the
 * wish dialog, passing the controller's leaving value.
 */
package app.room.dialog2

import android.view.View
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog

class RoomPanelClickListener(private val dialog: MoreOperateDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.dialogRef?.callback?.listener?.activity?.run {
            val controller = dialogController
            controller.showWishDialog(controller.leaving)
        }
    }
}
