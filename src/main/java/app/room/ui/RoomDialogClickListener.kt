/*
 * Routes one click to an action chosen by kind. Kind 0 dismisses a RoomLatestDialog, and kind 1
 * dismisses a MuteSetDialog allowing state loss. Any other kind forwards a footer click from a
 * RoomGamesAndOthersLayout.
 */
package app.room.ui

import android.view.View
import club.dratenia.mgvoice.m_room.room.latest.RoomLatestDialog
import club.dratenia.mgvoice.m_room.room.user_info_dialog.MuteSetDialog
import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout

class RoomDialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // target must match kind, or the cast throws.
        when(kind){
            0 ->{
                (target as RoomLatestDialog).dismiss()
            }
            1->{
                (target as MuteSetDialog).dismissAllowingStateLoss()
            }
            else->{
                // The red-packet list entrance: the one single-view slot that no list item uses.
                (target as RoomGamesAndOthersLayout).roomsGamesView.onSlideClickListener?.onFooterClick(v!!)

            }
        }
    }
}
