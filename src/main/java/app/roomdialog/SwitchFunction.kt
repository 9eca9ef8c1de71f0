/*
 * Runs one of two actions chosen by kind. Kind 0 returns the six ban-duration options for a
 * LimitRoomEditDialog, with the same codes and labels that BanRoomOptionsProvider gives
 * BanRoomDialog. Any other kind moves the room's gift pager to the category with id -2 and returns
 * Unit.
 */
package app.roomdialog

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.m_room.model.BanRoomText
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.super_admin.LimitRoomEditDialog

class SwitchFunction(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // This branch returns the list right away and never reaches the Unit return below.
                return (target as LimitRoomEditDialog).run {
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
            else -> {
                (target as RoomActivity).lazyManagerCompositeGroup?.let { composite ->
                    val index = composite.indexOfCategory(-2)
                    // indexOfCategory gives -1 when the category is absent, and in that case the
                    // pager stays where it is.
                    if (index != -1)
                        composite.giftViewPager?.setCurrentItem(index)
                }
            }
        }
        // Callers get Unit for every kind other than 0, so only kind 0 produces a usable value.
        return Unit
    }
}
