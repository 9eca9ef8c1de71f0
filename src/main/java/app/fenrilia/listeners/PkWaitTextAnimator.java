/*
 * When run, fades the text view from opaque to transparent while moving it up by 36 dp over two
 * seconds. A RoomPKContainer.TipRemoveListener is attached before the set starts.
 */
package app.fenrilia.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.TextView;

import app.image.DpConverter;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKContainer;

public final class PkWaitTextAnimator implements Runnable {
    public final TextView textView;
    public final RoomPKContainer container;

    public PkWaitTextAnimator(TextView textView, RoomPKContainer container) {
        this.textView = textView;
        this.container = container;
    }

    @Override
    public final void run() {
        AnimatorSet set = new AnimatorSet();
        // Negated so that translationY moves the view upward from its rest position.
        float[] translationValues = {0f, -(float) DpConverter.dpToPx(36)};
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationY", translationValues);
        set.playTogether(ObjectAnimator.ofFloat(textView, "alpha", new float[]{1f, 0f}), animator);
        set.setDuration(2000);
        set.addListener(new RoomPKContainer.TipRemoveListener(textView, container));
        set.start();
    }
}
