/*
 * Runnable that starts the given ObjectAnimator when run, for example when posted to a view or
 * handler.
 */
package app.room2;

import android.animation.ObjectAnimator;


public final class AnimatorStartTask implements Runnable {


    public final ObjectAnimator animator;

    public AnimatorStartTask(ObjectAnimator anim) {
        this.animator = anim;
    }

    @Override
    public final void run() {
        animator.start();
    }
}
