/*
 * Builds the five account-state choices shown by a LimitUserEditDialog. Each is a SelectedBean
 * around a BanRoomText, and its request code matches its position.
 */
package app.roomdialog

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.m_room.model.BanRoomText
import club.dratenia.mgvoice.m_room.room.super_admin.LimitUserEditDialog

class LimitUserStateSupplier(val dialog: LimitUserEditDialog) : () -> Any {
    override fun invoke(): Any {
        // Code 0 is the normal-state entry; codes 1 to 4 follow in the order of their labels.
        val b1 = SelectedBean(BanRoomText(0, dialog.getString(R.string.ban_state_normal)))
        val b2 = SelectedBean(BanRoomText(1, dialog.getString(R.string.disable_user_profile_1_day)))
        val b3 = SelectedBean(BanRoomText(2, dialog.getString(R.string.disable_user_profile_3_day)))
        val b4 = SelectedBean(BanRoomText(3, dialog.getString(R.string.disable_user_profile_7_day)))
        val b5 = SelectedBean(BanRoomText(4, dialog.getString(R.string.disable_user_profile_30_day)))
        return arrayListOf(b1, b2, b3, b4, b5)
    }

}
