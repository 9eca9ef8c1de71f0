/*
 * Click listener that shows a room's rank dialog for kind 0, or the family home more dialog for
 * any other kind, casting target to the matching activity. The rank path first removes any dialog
 * still attached under the shared tag. It then shows the new dialog under that same tag and
 * reports a rank click with the room and host ids.
 */
package app.room

import android.view.View
import app.common.BaseActivity
import app.room.stat.RoomStatReporter
import club.dratenia.mgvoice.family.home.FamilyHomeActivity
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.dialog.RankDialog

class RankOrFamilyClickListener(val target: BaseActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as RoomActivity
                val roomId = activity.roomId
                val dialog = RankDialog()
                dialog.roomId = roomId
                val hostActivity = activity
                // remove a rank dialog that is still attached before showing a new one
                val transaction = hostActivity.supportFragmentManager.beginTransaction()
                val previous =
                    hostActivity.supportFragmentManager.findFragmentByTag("room_rank_dialog_show_tag")
                // Only when an earlier fragment is found is the removal committed; otherwise this
                // transaction is never committed.
                if (previous != null) {
                    transaction.remove(previous)
                    transaction.commitAllowingStateLoss()
                }
                transaction.addToBackStack(null)
                dialog.show(hostActivity.supportFragmentManager, "room_rank_dialog_show_tag")
                RoomStatReporter.reportClickInRoom(
                    "rank",
                    activity.roomId,
                    activity.getHostId()
                )
            }
            else -> {
                val activity: FamilyHomeActivity = target as FamilyHomeActivity
                activity.moreDialog.show(activity)
            }
        }
    }

}
