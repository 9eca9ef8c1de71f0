/*
 * Opens the room identity dialog from the user info dialog, handing it the room id, the host id
 * and both user records, then closes the user info dialog.
 */
package app.room.adapter

import android.view.View
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetRoomIdentityDialog
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog
import app.roomlock.BundleUtils

class UserInfoSetIdentityClickListener(val dialog: UserInfoDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val roomId = dialog.mRoomInfo.id
        val hostId = dialog.mRoomInfo.creator_id
        val roomUserInfo = dialog.userInRoomInfo
        val userInfo = dialog.user
        val setRoomId = SetRoomIdentityDialog()
        // Here the in-room record goes under the key UserInRoomInfo, while the kick-time listener
        // stores it under UserInfo_in_room.
        setRoomId.arguments = BundleUtils.createBundle("room_id", roomId, "host_id", hostId)
            .apply {
                putParcelable("UserInRoomInfo", roomUserInfo)
                putParcelable("UserInfo", userInfo)
            }
        // The new dialog is shown on the user info dialog's activity before that dialog is
        // dismissed on the next line.
        setRoomId.show(dialog.activity)
        dialog.dismiss()
    }
}
