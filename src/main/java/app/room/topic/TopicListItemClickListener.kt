/*
 * Passes the tapped topic to the fragment's pager fragment.
 */
package app.room.topic

import android.view.View
import club.dratenia.mgvoice.m_room.room.topic.TopicFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class TopicListItemClickListener(
    val fragment: TopicFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val topics = fragment.topics

        // Positions outside the current topic list are ignored, as is any click when no pager
        // fragment is set.
        if (topics.size > position && position >= 0) {
            fragment.pagerFragment?.let {
                it.onTopicClick(topics[position])
            }
        }
    }

}
