package club.dratenia.mgvoice.m_login

import club.dratenia.mgvoice.core.widget.ConfirmDialog

/**
 * Unbind dialog of the account bind page: confirming sends an SMS code to the bound phone; once
 * the code is verified, the page's UnbindAccountObserver unbinds the channel.
 */
class UnbindConfirmListener(private val activity: AccountBindActivity) : ConfirmDialog.ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        activity.requestSmsCode("unbind_third_account")
        return false
    }
}
