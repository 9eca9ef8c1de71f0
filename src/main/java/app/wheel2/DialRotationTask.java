/*
 * Sets the dial's rotation once, from the animator, using the start time captured at construction
 * and the spinner's next target angle.
 */
package app.wheel2;

import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.DialView;

public final class DialRotationTask implements Runnable {
    public final DialView dial;
    public final long startTime;
    public final WheelSpinner spinner;

    public DialRotationTask(DialView dialView, long time, WheelSpinner wheelSpinner) {
        this.dial = dialView;
        this.startTime = time;
        this.spinner = wheelSpinner;
    }

    public final void run() {
        DialView dialView = this.dial;
        DialSpinAnimator rotateAnimator = dialView.rotateAnimator;
        long time = this.startTime;
        WheelSpinner peekSpinner = this.spinner;
        // peekAngle leaves the queue as it is, so repeated runs keep aiming at the same
        // participant, though each run does set the spinner's current participant.
        float angle = peekSpinner.peekAngle();
        dialView.setRotation(rotateAnimator.computeRotation(time, angle));
    }
}
