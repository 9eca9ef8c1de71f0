package club.dratenia.mgvoice.m_login

import club.dratenia.mgvoice.core.widget.ConfirmDialog

/**
 * "Bind a phone first" dialog of the account bind page: confirming starts the phone bind, whose
 * result goes to the page's BindCallback.
 */
class BindPhoneConfirmListener(private val activity: AccountBindActivity) : ConfirmDialog.ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        SocialLoginHelper.SingletonHolder.INSTANCE.startLogin("phone", activity.bindCallback, activity)
        return false
    }
}
