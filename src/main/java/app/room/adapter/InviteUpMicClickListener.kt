/*
 * Branches on whether the target user is already on a mic. If so, it opens UnderMicDialog for that
 * user and closes the user info dialog. Otherwise it sends an invite-up-mic request in a coroutine
 * and records two statistics: a general invite event and a manage-action report.
 */
package app.room.adapter

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.UserRelationInfo
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UnderMicDialog
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog
import app.room.stat.ManageUserStat
import app.room.invite.inviteUpMicRequest
import kotlinx.coroutines.launch

/**
 * 邀请上麦点击监听器。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - relationInfo：UserRelationInfo，用户关系实体。
 * - dialog：UserInfoDialog，对话框实例。
 *
 * Behavior：
 * - 当用户在麦上时，打开下麦对话框并关闭当前对话框。
 * - 当用户不在麦上时，发送麦位邀请。
 */
internal class InviteUpMicClickListener(
    val relationInfo: UserRelationInfo,
    val dialog: UserInfoDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (relationInfo.isOnMic) {
            // The room info, the in-room info and the user are put into the new dialog's arguments
            // under fixed keys.
            val bean = dialog.mRoomInfo
            val info = dialog.userInRoomInfo
            val user = dialog.user

            val underMicDialog = UnderMicDialog()
            val bundle = Bundle()
            bundle.putParcelable("inRoomInfo", info)
            bundle.putParcelable("RoomInfo", bean)
            bundle.putParcelable("UserInfo", user)
            underMicDialog.arguments = bundle
            // The new dialog is shown on the current dialog's activity before the current dialog
            // is dismissed.
            underMicDialog.show(dialog.activity)
            dialog.dismiss()
        } else {
            // Launched in the dialog's own lifecycleScope rather than its view's, so it is
            // cancelled when the dialog is destroyed. The two nulls are passed to the request as
            // they are.
            dialog.lifecycleScope.launch {
                inviteUpMicRequest(
                    dialog.mRoomInfo.id.toString(),
                    dialog.user.id,
                    null,
                    null
                )
            }
            // 点击即上报邀请上麦埋点
            val data = HashMap<String, Any>()
            // The events are sent right after the launch, without waiting for the request, so they
            // are recorded even if the invite later fails.
            data["torririx_entrancePosition_var"] = "userMess"
            SalamStatManager.getInstance().statEvent(
                "torririx_inviteUpMic",
                data
            )
            // This second report carries the room id, the room creator as host, the dialog's
            // userInRoomInfo as the role and the dialog's user id.
            ManageUserStat.reportManageAction(
                roomId = dialog.mRoomInfo.id,
                hostId = dialog.mRoomInfo.creator_id,
                roomRole = dialog.userInRoomInfo,
                userId = dialog.user.id,
                type = "inviteUpMic"
            )
        }
    }
}
