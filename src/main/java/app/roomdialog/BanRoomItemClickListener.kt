/*
 * Handles a tap on a ban-duration row of a BanRoomDialog. It makes that row the dialog's only
 * selected entry, stores it as the dialog's selectedTime, and then has the dialog refresh its
 * confirm button. The adapter position indexes straight into dialog.timeList, so the adapter and
 * that list must keep the same order.
 */
package app.roomdialog

import android.view.View
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class BanRoomItemClickListener(val dialog: BanRoomDialog) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Clearing every row first keeps at most one row selected, even if several were marked
        // earlier.
        for (s in dialog.timeList) {
            s.setSelected(false)
        }
        dialog.timeList[position].setSelected(true)
        // The previously stored choice is unselected separately because it may be an object the
        // loop above did not reach.
        val selectedTime = dialog.selectedTime
        if (selectedTime != null) {
            selectedTime.setSelected(false)
        }
        val timeList = dialog.timeList
        val selected2 = timeList[position]
        dialog.selectedTime = selected2
        if (selected2 != null) {
            selected2.setSelected(true)
        }
        // Runs last so the confirm button sees the new selectedTime.
        dialog.refreshConfirmButton()
    }

}
