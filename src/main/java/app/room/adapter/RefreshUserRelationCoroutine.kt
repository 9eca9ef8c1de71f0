/*
 * Fetches how the shown user relates to the current room and rebuilds the UserInfoDialog from the
 * result. The result is stored on the dialog even when it is null, and in that case nothing else
 * is touched. Otherwise it decides which operation buttons to show from whether the card is the
 * viewer's own and from the viewer's room role. It then fills in supporters, role, follow state,
 * mute button, cp avatar and record icon, and wires each button's click listener. It also sets
 * hasPendingState, the same flag ForbidTalkCoroutine reads to choose between mute and unmute.
 */
package app.room.adapter

import android.view.View
import app.common.resource.ResourceHelper
import app.common.withHttpContext
import app.room.api.getUserRelationInfo
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog

internal class RefreshUserRelationCoroutine(
    private val dialog: UserInfoDialog
) {

    suspend fun run() {
        val relationInfo =
            withHttpContext({ getUserRelationInfo(dialog.mRoomInfo.id.toString(), dialog.user.id) })
        // Assigned before the null check, so a failed or empty fetch clears any earlier relation
        // info on the dialog.
        dialog.relationInfo = relationInfo
        relationInfo?.let {
            dialog.updateUserCard(it.user)
            // The check is on the card's user, so viewing your own card shows only gift, voice and
            // mic controls, whatever your room role.
            if (UserCenterManager.isMe(dialog.user.id)) {
                // own card: show own operations
                dialog.operationsContainer?.visibility = View.VISIBLE
                dialog.voiceButton?.visibility = View.VISIBLE
                dialog.giftOperationButton?.visibility = View.VISIBLE
                dialog.giftOperationButton?.setOnClickListener(GiftOrChatClickListener(dialog, 0))
                dialog.updateMicButton(it)
                dialog.updateVoiceButton(it)
            } else {
                //other user
                when (dialog.userInRoomInfo?.role) {
                    "owner" -> {
                        // An owner gets the full operation set, including mute, on any other user.
                        dialog.operationsContainer?.visibility = View.VISIBLE
                        dialog.roleSettingButton?.visibility = View.VISIBLE
                        dialog.micButton?.visibility = View.VISIBLE
                        dialog.voiceButton?.visibility = View.VISIBLE
                        dialog.kickButton?.visibility = View.VISIBLE
                        dialog.showMuteButton()
                        dialog.updateVoiceButton(it)
                        dialog.updateMicButton(it)
                    }
                    "admin" -> {
                        // An admin gets operations only on users who are neither owner nor admin;
                        // for example, an admin viewing another admin sees the container hidden.
                        if (it.role != "owner" && it.role != "admin") {
                            dialog.operationsContainer?.visibility = View.VISIBLE
                            dialog.roleSettingButton?.visibility = View.VISIBLE
                            dialog.micButton?.visibility = View.VISIBLE
                            dialog.voiceButton?.visibility = View.VISIBLE
                            dialog.kickButton?.visibility = View.VISIBLE
                            dialog.showMuteButton()
                            dialog.updateVoiceButton(it)
                            dialog.updateMicButton(it)
                        } else {
                            dialog.operationsContainer?.visibility = View.GONE
                        }
                    }
                    "member" -> {
                        dialog.operationsContainer?.visibility = View.GONE
                    }
                    "" -> {
                        // An empty role hides operations just like member, but a null or any other
                        // role matches no branch and leaves the container's visibility as it was.
                        dialog.operationsContainer?.visibility = View.GONE
                    }
                }
            }
            // This and the following steps run for every card, own or not, and listeners are
            // attached even to buttons that stay hidden.
            dialog.supporterView?.setData(
                userId = dialog.user.id,
                count = it.supporterCount.toString(),
                statModuleName = "userMess",
                supporters = it.supporterList
            )
            dialog.roleView?.setUserRole(it.role)
            dialog.updateFollowButton(it.relation.is_follow, null)
            dialog.roleSettingButton?.setOnClickListener(
                UserInfoSetIdentityClickListener(dialog)
            )
            dialog.kickButton?.setOnClickListener(UserInfoSetKickTimeClickListener(dialog))
            // A missing user counts as not muted; when muted, the button shows the open-talk icon,
            // otherwise the forbid-talk icon.
            dialog.hasPendingState = it.user?.inRoomShutUp ?: false
            dialog.forbidTalkButton?.setImageDrawable(
                ResourceHelper.getDrawable(
                    if (dialog.hasPendingState) R.drawable.ic_user_open_talk
                    else R.drawable.ic_user_forbid_talk
                )
            )
            dialog.forbidTalkButton?.setOnClickListener(ForbidTalkClickListener(dialog))
            //init cp
            it.cpUser?.let { cpUser ->
                dialog.cpAvatarView?.visibility = View.VISIBLE
                val dataBG =
                    it.user?.dataCardBG
                // The noble binding is used only when the card background exists with a
                // dataCardType above 0; a null background or a type of 0 gets the plain binding.
                if (dataBG != null && dataBG.dataCardType > 0) {
                    dialog.cpAvatarView?.let { avatarView ->
                        avatarView.style = "userInfoDialog"
                        avatarView.bindUserWithNoble(cpUser, 0, 0)
                    }
                } else {
                    dialog.cpAvatarView?.let { avatarView ->
                        avatarView.style = "userInfoDialog"
                        avatarView.bindUser(cpUser, 0)
                    }
                }
                dialog.cpAvatarView?.setOnClickListener(
                    HomeOrEditCodeClickListener(
                        cpUser,
                        dialog,
                        0
                    )
                )
            }
            // The icon and the text are both shown only when cpInfo reports hasCpSuperRank true; a
            // null cpInfo hides both.
            dialog.recordIcon?.visibility =
                if (it.cpInfo?.hasCpSuperRank == true) View.VISIBLE else View.GONE
            dialog.recordText?.visibility =
                if (it.cpInfo?.hasCpSuperRank == true) View.VISIBLE else View.GONE
            dialog.recordIcon?.setOnClickListener(UserHomeOrEditCodeClickListener(dialog, 0, it))

        }
    }
}
