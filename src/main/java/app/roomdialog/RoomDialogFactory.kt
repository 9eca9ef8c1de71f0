/*
 * Serves two unrelated callers through one invoke chosen by sourceType. Type 0 returns the six
 * ban-reason SelectedBeans for a BanRoomDialog. Every other type works out the current user's
 * family role and the family's member count, puts both into an argument bundle, and returns a new
 * FamilyMoreDialog carrying them.
 */
package app.roomdialog

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.family.home.FamilyHomeActivity
import club.dratenia.mgvoice.family.home.FamilyMoreDialog
import club.dratenia.mgvoice.m_room.model.BanRoomText
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomDialog

/**
 * Type 0 builds the ban reason list of a [BanRoomDialog];
 * any other type builds the [FamilyMoreDialog] of a [FamilyHomeActivity].
 */
class RoomDialogFactory(val receiver: Any, val sourceType: Int) : () -> Any {

    override fun invoke(): Any {
        return when (sourceType) {
            0 -> {
                val dialog = receiver as BanRoomDialog
                // Request codes 0 to 5 follow display order and match those of the limit dialogs'
                // reason lists.
                val b1 = SelectedBean(BanRoomText(0, dialog.getString(R.string.ban_reason_ad)))
                val b2 = SelectedBean(BanRoomText(1, dialog.getString(R.string.ban_reason_porn)))
                val b3 = SelectedBean(BanRoomText(2, dialog.getString(R.string.ban_reason_abuse)))
                val b4 = SelectedBean(BanRoomText(3, dialog.getString(R.string.ban_reason_politics)))
                val b5 = SelectedBean(BanRoomText(4, dialog.getString(R.string.ban_reason_invisible)))
                val b6 = SelectedBean(BanRoomText(5, dialog.getString(R.string.ban_reason_other)))
                arrayListOf(b1, b2, b3, b4, b5, b6)
            }
            else -> {
                val activity = receiver as FamilyHomeActivity
                val currentUser = UserCenterManager.getUser()
                val member = activity.familyHomeModel?.familyMember
                // Role: 0=normal, 1=super admin, 2=leader, 3=manager, 4=member
                val role = when {
                    currentUser?.superAdminor == true -> 1
                    member?.isLeader == true -> 2
                    member?.isManager == true -> 3
                    // A user with no member record, or a null model, falls through to 0.
                    member?.isMember == true -> 4
                    else -> 0
                }
                // Falls back to 1 only when the model or its list is null; an empty list gives 0.
                val count = activity.familyHomeModel?.memberList?.size ?: 1
                val dialog = FamilyMoreDialog()
                val bundle = android.os.Bundle()
                // The keys "role" and "count" are what the dialog's reader must use to get these
                // values back.
                bundle.putInt("role", role)
                bundle.putInt("count", count)
                dialog.arguments = bundle
                dialog
            }
        }
    }

}
