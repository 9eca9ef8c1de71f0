package greeting

import android.view.View
import app.about.handlers.RouteHelper
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetArgs
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetListActivity

/**
 * The greet list's add icon: opens the edit page with no text and no id (a new greeting); its
 * result (request code 16) replaces the list.
 */
class GreetAddListener(private val activity: UserGreetListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        RouteHelper.buildPostcard("/me/user_greet_update")
            .withParcelable(GreetArgs.KEY_GREET_ARGS, activity.args)
            .navigation(activity, 16)
    }
}
