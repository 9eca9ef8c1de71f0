package club.dratenia.mgvoice.m_login

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The account bind page's "change password" row: opens the change password page for its user.
 */
class ChangePasswordClickListener(private val activity: AccountBindActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/login/change_psw").withParcelable("user", activity.user).navigation(activity)
    }
}
