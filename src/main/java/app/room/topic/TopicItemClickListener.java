/*
 * Passes a tapped topic from the adapter to the container's topic click callback, then shows the
 * container's close prompt.
 */
package app.room.topic;

import android.view.View;

import club.dratenia.mgvoice.m_room.model.RoomTopic;
import club.dratenia.mgvoice.m_room.room.topic.TopicContainerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class TopicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TopicContainerView.TopicAdapter topicAdapter;
    public final TopicContainerView topicContainer;

    public TopicItemClickListener(TopicContainerView.TopicAdapter adapter, TopicContainerView container) {
        this.topicAdapter = adapter;
        this.topicContainer = container;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // getItem gives null for a position with no item. The callback is then skipped.
        RoomTopic topic = (RoomTopic) topicAdapter.getItem(position);
        TopicContainerView container = topicContainer;
        if (topic != null) {
            RoomTopic.OnTopicClickListener clickListener = container.getOnTopicClickListener();
            // The container may have no listener set. The tap still falls through to the prompt
            // below.
            if (clickListener != null) {
                clickListener.onTopicClick(topic);
            }
        }
        // This runs on every tap, whether or not a topic or a listener was found.
        container.showClosePrompt();
    }
}
