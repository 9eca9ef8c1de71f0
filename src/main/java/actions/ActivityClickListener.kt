package actions

import android.view.View
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity

/**
 * Click target of the info edit screen's title bar; kind 2 is the save text.
 */
class ActivityClickListener(private val activity: UserInfoEditActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> activity.saveUserInfo()
        }
    }
}
