/*
 * Rebinds the recommendation container with the whole user list on each LiveData change.
 */
package app.recommend

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.m_message.model.RecommendUser
import club.dratenia.mgvoice.m_message.ui.widget.recommend.IMFollowRecommendContainer

class RecommendListObserver(private val container: IMFollowRecommendContainer) : Observer<List<RecommendUser>> {
    override fun onChanged(t: List<RecommendUser>) {
        container.bindUsers(t)
    }
}
