package app.ui.handlers

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpSuperRecordDialog

/**
 * The page owner the super record dialog was opened for: the User its opener put under "user".
 */
class DoneClickListener(private val dialog: CpSuperRecordDialog) : () -> User {
    override fun invoke(): User = dialog.requireArguments().getParcelable<User>("user")!!
}
