/*
 * When run, starts the dial turning toward the next queued participant.
 */
package app.wheel2;

import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.DialView;

public final class DialSpinStepTask implements Runnable {
    public final DialView dial;
    public final WheelSpinner spinner;

    public DialSpinStepTask(DialView view, WheelSpinner wheel) {
        this.dial = view;
        this.spinner = wheel;
    }

    public final void run() {
        DialView dialView = dial;
        // When the rotation is exactly zero, the animator's start time is first reset to its
        // stored value.
        if (dialView.getRotation() == 0.0F) {
            DialSpinAnimator rotateAnimator = dialView.rotateAnimator;
            rotateAnimator.resetStartTime(rotateAnimator.startTime);
        }
        // The participant is taken off the queue even when no animation follows.
        float target = spinner.pollAngle();
        // A target at or below the current rotation is skipped, because this step only turns the
        // dial forward.
        if (dialView.getRotation() >= target) {
            return;
        }
        dialView.rotateAnimator.animateTo(dialView.getRotation(), target);
    }
}
