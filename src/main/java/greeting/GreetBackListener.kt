package greeting

import android.view.View
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetListActivity

/** The greet list's back arrow: leaves the screen, which hands back the picked greeting. */
class GreetBackListener(private val activity: UserGreetListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
