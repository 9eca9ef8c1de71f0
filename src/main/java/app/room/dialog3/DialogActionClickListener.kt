package app.room.dialog3

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.quadelio.ResultHandler
import app.room.dialog2.BecomeInviterDismissAction
import app.room.stat.ManageUserStat
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.dialog.BecomeInviterDialog
import club.dratenia.mgvoice.m_userhome.level.widget.UserAwardedBadgeDialog
import kotlin.jvm.internal.b_2

/**
 * actionType 0 expects a UserAwardedBadgeDialog and any other value expects a BecomeInviterDialog.
 * A mismatched dialog throws ClassCastException.
 */
class DialogActionClickListener(val dialogFragment: BaseDialogFragment, val actionType: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                (dialogFragment as UserAwardedBadgeDialog).dismiss()
            }
            else -> {
                // This bare cast smart-casts dialogFragment for the rest of the branch.
                dialogFragment as BecomeInviterDialog
                val userId = dialogFragment.inviterInfo.user?.id
                // Without an inviter user id, nothing is requested or reported.
                if (userId != null) {
                    b_2.a(
                        dialogFragment.lifecycleScope,
                        dialogFragment.fullRoom.id,
                        userId,
                        BecomeInviterDismissAction(dialogFragment),
                        ResultHandler(dialogFragment, 1)
                    )
                    SalamStatManager.getInstance().statEvent(
                        "torririx_inviteUpMic",
                        hashMapOf<String, Any>("torririx_entrancePosition_var" to "inviteSendGift")
                    )
                    // Reports the room, its creator, the acting user's role and the same target
                    // userId passed to b_2.a.
                    ManageUserStat.reportManageUser(
                        dialogFragment.fullRoom.id,
                        dialogFragment.fullRoom.creator_id,
                        dialogFragment.lazyUser.statRole(),
                        userId,
                        "inviteUpMic",
                    )
                }
            }
        }
    }

}
