/*
 * Handles a click by launching partyCreate on the fragment's view lifecycle scope, so the
 * coroutine is cancelled when that view is destroyed.
 */
package activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.m_room.subscribe.ActivityFragment
import kotlinx.coroutines.launch

internal class ActivityFragmentClickListener(private val activity: ActivityFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        activity.viewLifecycleOwner.lifecycleScope.launch { activity.partyCreate() }
    }
}
