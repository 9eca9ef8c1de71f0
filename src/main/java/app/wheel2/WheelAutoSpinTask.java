/*
 * When run, a wheel of game type 1 moves to state 20, and a wheel of any other game type has its
 * refuel tips removed instead.
 */
package app.wheel2;

import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;

public final class WheelAutoSpinTask implements Runnable {
    public final WheelView wheel;

    public WheelAutoSpinTask(WheelView wheelView) {
        this.wheel = wheelView;
    }

    @Override
    public final void run() {
        WheelView wheelView = this.wheel;
        if (wheelView.getGameType() == 1) {
            wheelView.updateState(20);
        } else {
            wheelView.removeRefuelTips();
        }
    }
}
