/*
 * Kotlin no-argument callback that marks a float-screen container as scrolling and, only when the
 * container is paused, starts the given animator and clears both the paused and scrolling flags.
 */
package app.chat.helper;

import android.animation.ObjectAnimator;

import club.dratenia.mgvoice.core.widget.FloatScreenContainerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimatorStartAction implements Function0 {
    public final FloatScreenContainerView container;
    public final ObjectAnimator animator;

    public AnimatorStartAction(FloatScreenContainerView container, ObjectAnimator animator) {
        this.container = container;
        this.animator = animator;
    }

    @Override
    public final Object invoke() {
        // Set before the check, so when the container is not paused the flag stays true after the
        // call.
        this.container.scrolling = true;
        if (this.container.paused) {
            this.animator.start();
            this.container.paused = false;
            this.container.scrolling = false;
        }

        // Kotlin callers of Function0 expect Unit as the result.
        return Unit.INSTANCE;
    }
}
