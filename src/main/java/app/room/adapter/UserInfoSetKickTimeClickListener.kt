/*
 * Opens the kick-time dialog from the user info dialog, handing it the room id, the host id and
 * both user records, then closes the user info dialog.
 */
package app.room.adapter

import android.view.View
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetKickTimeDialog
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog
import app.roomlock.BundleUtils

class UserInfoSetKickTimeClickListener(val dialog: UserInfoDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val roomId = dialog.mRoomInfo.id
        val hostId = dialog.mRoomInfo.creator_id
        val roomUserInfo = dialog.userInRoomInfo
        val userInfo = dialog.user
        val setKickTimeDialog = SetKickTimeDialog()
        // Here the in-room record goes under the key UserInfo_in_room, while the identity listener
        // stores it under UserInRoomInfo.
        setKickTimeDialog.arguments = BundleUtils.createBundle("room_id", roomId, "host_id", hostId)
            .apply {
                putParcelable("UserInfo", userInfo)
                putParcelable("UserInfo_in_room", roomUserInfo)
            }
        // The new dialog is shown on the user info dialog's activity before that dialog is
        // dismissed on the next line.
        setKickTimeDialog.show(dialog.activity)
        dialog.dismiss()
    }
}
