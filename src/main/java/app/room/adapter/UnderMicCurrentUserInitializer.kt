package app.room.adapter

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UnderMicDialog

/**
 * Kind 0: the user to take down, the "UserInfo" parcelable InviteUpMicClickListener puts in the
 * dialog's arguments. A missing value makes the non-null cast throw.
 */
internal class UnderMicCurrentUserInitializer(private val dialog: UnderMicDialog, private val kind: Int) :
    Function0<User> {
    override fun invoke(): User = dialog.arguments?.getParcelable<User>("UserInfo") as User
}
