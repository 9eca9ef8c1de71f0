/*
 * Closes the more-operations dialog, hides the kick view's tip and opens the kick history page for
 * the room.
 */
package app.room.dialog2

import android.view.View
import club.dratenia.mgvoice.core.widget.ImageTextViewGroup2
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog
import com.alibaba.android.arouter.launcher.ARouter

class KickHistoryClickListener(
    private val dialog: MoreOperateDialog,
    private val kickView: ImageTextViewGroup2
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.run {
            dismiss()
            kickView.tipView?.visibility = View.GONE
            // Without dialogRef the dialog still closes and the tip is still hidden, but no page
            // opens; the presenter's roomName is sent as room_id.
            dialogRef?.run {
                ARouter.getInstance()
                    .build("/room/mike/kick/history")
                    .withString("room_id", presenter.roomName)
                    .navigation(v.context)
            }
        }
    }
}
