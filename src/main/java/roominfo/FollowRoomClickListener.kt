package roominfo

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog
import kotlinx.coroutines.launch

/**
 * Kind 0: the room info sheet's follow button (the unfollow side is NavigationClickListener kind 1).
 * The request runs in the dialog's view lifecycle scope.
 */
class FollowRoomClickListener(private val dialog: RoomInfoDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.viewLifecycleOwner.lifecycleScope.launch { dialog.followRoom() }
    }
}
