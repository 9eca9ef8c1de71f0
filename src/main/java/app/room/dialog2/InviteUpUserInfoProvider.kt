/*
 * Reads the UserInRoomInfo stored under "UserInRoomInfo" in the dialog's arguments; the non-null
 * cast throws when none is present.
 */
package app.room.dialog2

import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.room.dialog.InviteUpMicDialog

/**
 * 从参数中读取用户在房间内的信息
 */
class InviteUpUserInfoProvider(private val dialog: InviteUpMicDialog) : () -> UserInRoomInfo {
    override fun invoke(): UserInRoomInfo = dialog.arguments?.getParcelable<UserInRoomInfo>("UserInRoomInfo") as UserInRoomInfo
}
