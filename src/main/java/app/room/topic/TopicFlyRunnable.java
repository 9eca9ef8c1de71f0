/*
 * Moves an image to a start point and animates it flying to an anchor view over 1500 ms. When the
 * flight ends, an end listener receives the topic container and the image.
 */
package app.room.topic;

import android.view.View;
import android.widget.ImageView;

import club.dratenia.mgvoice.m_room.room.topic.TopicContainerView;
import app.common.fragment.FragmentUtils;

public final class TopicFlyRunnable implements Runnable {
    public final ImageView targetView;
    public final int offsetX;
    public final int[] location;
    public final TopicContainerView container;
    public final View anchorView;

    public TopicFlyRunnable(
            ImageView imageView,
            ImageView targetView,
            int offsetX,
            int[] location,
            TopicContainerView container,
            View anchorView) {
        this.targetView = targetView;
        this.offsetX = offsetX;
        this.location = location;
        this.container = container;
        this.anchorView = anchorView;
    }

    @Override
    public final void run() {
        // The start Y is the given top coordinate plus half the container height. For example, a
        // top of 200 and a height of 600 give 500.
        int top = this.location[1];
        int targetY = this.container.getHeight() / 2 + top;
        ImageView imageView = this.targetView;
        FragmentUtils.setLocation(imageView, this.offsetX, targetY);
        // The listener is built for the image that is flown, so it refers to the same view as
        // setLocation and flyTo.
        TopicAnimationEndListener topicAnimationEndListener = new TopicAnimationEndListener(
                this.container, imageView);
        FragmentUtils.flyTo(imageView, this.anchorView, topicAnimationEndListener, 1500L);
    }
}
