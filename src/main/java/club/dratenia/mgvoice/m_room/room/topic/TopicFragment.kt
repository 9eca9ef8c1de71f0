/*
 * One page of topics in a vertical list. TopicPagerFragment fills topics and sets pagerFragment
 * before the page is shown. The adapter wraps that same list and is never notified later, so the
 * contents must be in place before setupViews runs. A tapped item goes to
 * pagerFragment.onTopicClick.
 */
package club.dratenia.mgvoice.m_room.room.topic

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.m_room.model.RoomTopic
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.DpConverter as DensityUtils
import decoration.DividerDecoration

class TopicFragment : BaseStatFragment() {

    override fun getLayoutId(): Int {
        return R.layout.room_fragment_topic
    }

    override fun setupViews(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerDecoration(context, RecyclerView.VERTICAL, DensityUtils.dp2px(15)))

        recyclerView.adapter = TopicsAdapter(R.layout.room_layout_topic_vertical_item, topics).also {
            it.setOnItemClickListener { adapter, _, position ->
                val topic = adapter.getItem(position) as RoomTopic? ?: return@setOnItemClickListener

                pagerFragment?.onTopicClick(topic)
            }
        }
    }

    class TopicsAdapter(layoutResId: Int, data: MutableList<RoomTopic>?) : BaseQuickAdapter<RoomTopic, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: RoomTopic?) {
            holder.setText(R.id.text, item?.text)
        }
    }

    override fun getPageName(): String {
        return ""
    }

    /**
     * Shared with the adapter by reference; clear and add in place rather than reassigning.
     */
    val topics: ArrayList<RoomTopic> = arrayListOf()

    var pagerFragment: TopicPagerFragment? = null
}
