/*
 * Builds the six ban-reason choices shown by a LimitRoomEditDialog. Each is wrapped in a
 * SelectedBean so the list can track which reason is picked.
 */
package app.roomdialog

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.m_room.model.BanRoomText
import club.dratenia.mgvoice.m_room.room.super_admin.LimitRoomEditDialog

class LimitRoomReasonsSupplier(val dialog: LimitRoomEditDialog) : () -> Any {
    override fun invoke(): Any {
        // Each request code equals the entry's position, 0 to 5, and labels are read from the
        // dialog's resources on every call, so they follow the current locale.
        val b1 = SelectedBean(BanRoomText(0, dialog.getString(R.string.ban_reason_ad)))
        val b2 = SelectedBean(BanRoomText(1, dialog.getString(R.string.ban_reason_porn)))
        val b3 = SelectedBean(BanRoomText(2, dialog.getString(R.string.ban_reason_abuse)))
        val b4 = SelectedBean(BanRoomText(3, dialog.getString(R.string.ban_reason_politics)))
        val b5 = SelectedBean(BanRoomText(4, dialog.getString(R.string.ban_reason_invisible)))
        val b6 = SelectedBean(BanRoomText(5, dialog.getString(R.string.ban_reason_other)))
        return arrayListOf(b1, b2, b3, b4, b5, b6)
    }

}
