/*
 * Sets hasNewPassword when the new-password field has at least six characters. Like
 * OldPasswordWatcher, it then enables the done button only when both flags on the shared activity
 * are true.
 */
package club.dratenia.mgvoice.m_login

import android.text.Editable
import android.text.TextWatcher

class NewPasswordWatcher(val activity: ChangePasswordActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        activity.hasNewPassword = s.length >= 6
        activity.viewBinding?.done?.isEnabled =
            activity.hasOldPassword && activity.hasNewPassword
        // Acts as a once-only guard, so the step event fires on the first edit until
        // changePasswordTask clears the flag.
        if (!activity.isPasswordTipsVisible) {
            activity.isPasswordTipsVisible = true
            ConnectAccountStats.trackConnectAccountStep("changeInputNewPass")
        }
    }
}
