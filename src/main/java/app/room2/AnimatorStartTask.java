package app.room2;

import android.animation.ObjectAnimator;

import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

public final class AnimatorStartTask implements Runnable {


    public final ObjectAnimator animator;

    public AnimatorStartTask(ObjectAnimator anim) {
        this.animator = anim;
    }

    /**
     * Wraps animator.start() as a Runnable. Each run restarts the same animator.
     */
    @Override
    public final void run() {
        int param = RoomBottomView.DEFAULT_STATE;
        animator.start();
    }
}
