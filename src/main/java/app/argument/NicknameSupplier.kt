package app.argument

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

/** The signed-in user's nickname (empty when nobody is signed in). */
class NicknameSupplier : () -> String {
    override fun invoke(): String = UserCenterManager.getUser()?.name ?: ""
}
