/*
 * Click listener shared by two screens, which picks its action from kind. A kind of 0 opens the
 * hourly rank dialog for a room, and any other value opens the apply-to-join dialog on a family
 * home page. Each branch casts target to the activity it expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.room

import android.os.Bundle
import android.view.View
import app.anim.FamilyHomeJoinCallback
import app.common.BaseActivity
import club.dratenia.mgvoice.family.home.FamilyApplyToJoinDialog
import club.dratenia.mgvoice.family.home.FamilyHomeActivity
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.RoomActivityRef
import club.dratenia.mgvoice.m_room.room.dialog.HourRankDialogFragment

class HourRankOrJoinClickListener(val target: BaseActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as RoomActivity
                val roomId = activity.roomId
                val hostId = activity.getHostId()
                val fragment = HourRankDialogFragment()
                val bundle = Bundle()
                bundle.putString("room_id", roomId)
                bundle.putString("host_id", hostId)
                fragment.arguments = bundle
                fragment.roomActivityListener = RoomActivityRef(activity)
                fragment.show(activity)
            }
            else -> {
                val activity: FamilyHomeActivity = target as FamilyHomeActivity
                // Disabled before any lookup. It is re-enabled only when the family id is missing;
                // on the path that shows the dialog, this method leaves it disabled.
                activity.binding?.btnJoinIn?.isEnabled = false
                val familyId: String =
                    activity.familyHomeModel?.getFamily()?.id ?: run {
                        activity.binding?.btnJoinIn?.isEnabled = true
                        return
                    }
                // A missing name is sent as an empty string, while a missing id has already
                // aborted above.
                val familyName: String =
                    activity.familyHomeModel?.getFamily()?.name ?: ""
                val applyToJoinDialog = FamilyApplyToJoinDialog()
                val bundle = Bundle()
                bundle.putString("family_id", familyId)
                bundle.putString("family_name", familyName)
                applyToJoinDialog.arguments = bundle
                applyToJoinDialog.joinListener = FamilyHomeJoinCallback(activity)
                applyToJoinDialog.show(activity)
            }
        }
    }


}
