/*
 * Checks the change-password form and starts the password change, but only when the new password
 * differs from the old one and both are non-empty.
 */
package club.dratenia.mgvoice.m_login

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.R
import toast.ToastUtil

class ChangePasswordSubmitClickListener(val activity: ChangePasswordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            if (viewBinding?.passwordViewOld?.getText() == viewBinding?.passwordViewNew?.getText()) {
                ToastUtil.show(R.string.new_can_not_equal_old_psw)
                return
            }
            val oldPwd = viewBinding?.passwordViewOld?.getText() ?: ""
            val newPwd = viewBinding?.passwordViewNew?.getText() ?: ""
            if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd)) {
                // launchWhenCreated runs the task only while the activity's lifecycle is at least
                // in the created state.
                lifecycleScope.launchWhenCreated { changePasswordTask(this@apply, oldPwd, newPwd) }
            }
        }
    }
}
