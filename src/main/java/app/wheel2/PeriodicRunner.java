/*
 * Runs the action, then posts a new runner for the same action and wheel on the wheel's handler
 * after 500 ms. The action therefore repeats every half second for as long as the handler keeps
 * delivering the posted runners.
 */
package app.wheel2;

import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;

import ovo.call.flow.InterruptOrBlinkAction;

public final class PeriodicRunner implements Runnable {
    public final InterruptOrBlinkAction task;

    public final WheelView wheel;

    public PeriodicRunner(InterruptOrBlinkAction interruptOrBlinkAction, WheelView wheelView) {
        this.task = interruptOrBlinkAction;
        this.wheel = wheelView;
    }

    public final void run() {
        InterruptOrBlinkAction blinkAction = this.task;
        blinkAction.invoke();
        WheelView wheelView = wheel;
        wheelView.handler.postDelayed(new PeriodicRunner(blinkAction, wheelView), 500L);
    }
}
