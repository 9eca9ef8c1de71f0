/*
 * Handles a click on one of two dialogs, chosen by actionType: 0 dismisses a badge dialog, and any
 * other value starts an invite-to-mic request from an inviter dialog. The request runs in the
 * dialog's lifecycleScope, while both stat reports are sent right after the launch without waiting
 * for its outcome.
 */
package app.room.dialog3

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.quadelio.ResultHandler
import app.room.dialog2.BecomeInviterDismissAction
import app.room.stat.ManageUserStat
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.dialog.BecomeInviterDialog
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_userhome.level.widget.UserAwardedBadgeDialog
import app.room.invite.inviteUpMicRequest
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import kotlinx.coroutines.launch

class DialogActionClickListener(val dialogFragment: BaseDialogFragment, val actionType: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            // The fragment must be a UserAwardedBadgeDialog here, otherwise the cast throws
            // ClassCastException.
            0 -> {
                (dialogFragment as UserAwardedBadgeDialog).dismiss()
            }
            else -> {
                // Smart-casts dialogFragment for the rest of this branch; a fragment of any other
                // type throws here.
                dialogFragment as BecomeInviterDialog
                val userId = dialogFragment.inviterInfo.user?.id
                // With no inviter user id, nothing is requested or reported.
                if (userId != null) {
                    dialogFragment.lifecycleScope.launch {
                        // The first lambda takes no argument and runs BecomeInviterDismissAction;
                        // the second receives the CoroutineHttpResult and hands it to
                        // ResultHandler with the dialog and 1.
                        inviteUpMicRequest(
                            dialogFragment.fullRoom.id,
                            userId,
                            { BecomeInviterDismissAction(dialogFragment).invoke() },
                            { ResultHandler<BecomeInviterDialog, CoroutineHttpResult<Any>>(dialogFragment, 1).invoke(it) }
                        )
                    }
                    SalamStatManager.getInstance().statEvent(
                        "torririx_inviteUpMic",
                        hashMapOf<String, Any>("torririx_entrancePosition_var" to "inviteSendGift")
                    )
                    // Reports the room, its creator, the acting user's role and the same target
                    // userId passed to the invite request.
                    ManageUserStat.reportManageUser(
                        dialogFragment.fullRoom.id,
                        dialogFragment.fullRoom.creator_id,
                        (dialogFragment.lazyUser as UserInRoomInfo).statRole(),
                        userId,
                        "inviteUpMic",
                    )
                }
            }
        }
    }

}
