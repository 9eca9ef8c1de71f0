/*
 * Click listener whose action depends on type. Type 0 opens the user level page from the profile
 * fragment. Any other type runs a user search with the text in the search box of the CP bind
 * selection screen.
 */
package userhome

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.m_userhome.MyProfileFragment
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindSelectActivity
import app.room.ui2.searchUserCoroutine
import app.about.handlers.RouteHelper
import com.blankj.utilcode.util.KeyboardUtils

class SwitchClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as MyProfileFragment
                RouteHelper.buildPostcard("/me/user_level")
                    .navigation(fragment.activity)
            }
            else -> {
                val activity = target as CpBindSelectActivity
                // The keyboard is hidden before the text is checked, so it closes even when no
                // search starts.
                KeyboardUtils.hideSoftInput(activity)
                val searchKey = activity.vb.llSearchLayout.editText
                    ?.text?.toString()?.trim() ?: ""
                // A missing edit text, or text that trims to empty, starts no search.
                if (searchKey.length > 0) {
                    activity.searchUserCoroutine(searchKey)
                }
            }
        }
    }
}
