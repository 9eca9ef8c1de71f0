/*
 * Builds the fixed list of six ban-duration choices shown by BanRoomDialog, each pairing a request
 * code with a localized label inside a SelectedBean so the dialog can track which one is selected.
 */
package app.roomdialog

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.m_room.model.BanRoomText
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomDialog

class BanRoomOptionsProvider(
    private val dialog: BanRoomDialog,
) : () -> ArrayList<SelectedBean<BanRoomText>> {
    override fun invoke(): ArrayList<SelectedBean<BanRoomText>> {
        // Running on the dialog lets getString resolve the labels from its resources; each call
        // builds a new list, so selection flags set on one list do not carry into the next.
        return dialog.run {
            arrayListOf(
                SelectedBean(BanRoomText(-1, getString(R.string.ban_state_normal))),
                SelectedBean(BanRoomText(21, getString(R.string.ban_user_forbid))),
                SelectedBean(BanRoomText(5, getString(R.string.ban_room_six_hours))),
                SelectedBean(BanRoomText(6, getString(R.string.ban_room_three_days))),
                SelectedBean(BanRoomText(7, getString(R.string.ban_room_a_week))),
                SelectedBean(BanRoomText(4, getString(R.string.ban_room_forever)))
            )
        }
    }
}
