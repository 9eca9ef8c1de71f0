/*
 * Fades a refuel tips view out while sliding it upward, then hands the view to a remover listener.
 */
package app.wheel2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.RefuelTipsView;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;

public final class TipsFadeOutTask implements Runnable {
    public final RefuelTipsView tips;

    public final WheelView wheel;

    public TipsFadeOutTask(RefuelTipsView tipsView, WheelView wheelView) {
        this.tips = tipsView;
        this.wheel = wheelView;
    }

    public final void run() {
        AnimatorSet set = new AnimatorSet();
        WheelView wheelView = this.wheel;
        // The view slides from its resting place to 30 dp above it, converted to pixels by the
        // wheel.
        float[] offsets = new float[]{0f, -(float) wheelView.dpToPx(30)};
        RefuelTipsView tipsView = this.tips;
        ObjectAnimator translation = ObjectAnimator.ofFloat(tipsView, "translationY", offsets);
        // Alpha goes from 1 to 0 during the slide, and both animations run for 1500 ms.
        set.playTogether(ObjectAnimator.ofFloat(tipsView, "alpha", 1f, 0f), translation);
        set.setDuration(1500);
        // RefuelTipsRemover gets the tips view and the wheel, and is notified of the animator
        // set's lifecycle events.
        set.addListener(new RefuelTipsRemover(tipsView, wheelView));
        set.start();
    }
}
