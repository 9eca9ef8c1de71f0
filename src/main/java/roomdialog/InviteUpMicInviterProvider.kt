package roomdialog

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.room.dialog.InviteUpMicDialog

/**
 * 从参数中读取邀请人信息: the inviter, under "UserInfo" as the room's user dialogs take a user.
 */
class InviteUpMicInviterProvider(private val dialog: InviteUpMicDialog) : () -> User {
    /**
     * Throws when arguments or the "UserInfo" parcelable is missing.
     */
    override fun invoke(): User = dialog.arguments?.getParcelable<User>("UserInfo") as User
}
