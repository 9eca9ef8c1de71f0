/*
 * Records a room topic's exposure for the list's exposure tracker, which calls onExpose to log a
 * show at the holder's current adapter position.
 */
package club.dratenia.mgvoice.m_room.room.topic;

import club.dratenia.mgvoice.m_room.model.RoomTopic;

import chat.list.ExposureTracker;

public final class TopicExposeReporter implements ExposureTracker.Exposable {

    public final RoomTopic topic;
    public final TopicContainerView.TopicViewHolder viewHolder;

    public TopicExposeReporter(final RoomTopic topic, final TopicContainerView.TopicViewHolder viewHolder) {
        this.topic = topic;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onExpose() {
        // A null topic makes the exposure a no-op, and the view holder is read only when a topic
        // exists.
        if (topic != null) {
            topic.statShow(viewHolder.getAdapterPosition());
        }
    }
}
