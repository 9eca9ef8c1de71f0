/*
 * When the update result arrives, this dismisses loading. A non-empty list is wrapped with
 * Parceler under "data" and returned with RESULT_OK, and then the activity closes.
 */
package greet

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetItem
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetUpdateActivity
import org.parceler.Parcels

internal class UserGreetUpdateResultObserver(private val activity: UserGreetUpdateActivity) :
    Observer<List<GreetItem>?> {
    override fun onChanged(list: List<GreetItem>?) {
        activity.dismissLoading()
        // An empty list, as posted on failure, leaves the screen open for another attempt.
        if (list!!.isNotEmpty()) {
            val intent = Intent()
            intent.putExtra(
                "data", Parcels.wrap(
                    list
                )
            )
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
