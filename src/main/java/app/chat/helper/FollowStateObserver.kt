/*
 * Updates a follow button from relation data delivered through LiveData.
 */
package app.chat.helper

import android.view.View
import androidx.lifecycle.Observer
import club.dratenia.mgvoice.core.model.RelationLiveBean
import club.dratenia.mgvoice.core.widget.FollowButton

class FollowStateObserver(private val followButton: FollowButton) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null or non-RelationLiveBean value makes the cast throw; a blank bean hides the
        // button, yet its follow state is still updated.
        t as RelationLiveBean
        followButton.apply {
            visibility = if (t.isBlank) View.GONE else View.VISIBLE
            updateState(t.is_follow)
        }
    }
}
