/*
 * Defines how a dial is turned: computing a rotation for a time and a target, animating between
 * angles, attaching to a dial, and stopping.
 */
package app.wheel2;

import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.DialView;

public abstract class DialSpinAnimator {
    public DialView dial;
    public long startTime;

    public abstract float computeRotation(long time, float target);

    public abstract void resetStartTime(long time);

    public abstract void animateTo(float angle, float target);

    public abstract void attach(DialView view);

    public abstract void stop();
}
