package app.room.wheel;

import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGamePlayerModel;
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckyWheelContainer;

/**
 * Runnable that delivers a wheel player result to the lucky wheel container.
 */
public final class LuckyWheelPlayerRunnable implements Runnable {
    public final LuckyWheelContainer container;
    public final WheelGamePlayerModel playerModel;

    public LuckyWheelPlayerRunnable(LuckyWheelContainer container, WheelGamePlayerModel playerModel) {
        this.container = container;
        this.playerModel = playerModel;
    }

    @Override
    public final void run() {
        LuckyWheelContainer luckyWheelContainer = this.container;
        // The detached flag guards against a run that arrives after the container has left the
        // window; the result is dropped then.
        if (!luckyWheelContainer.detached) {
            luckyWheelContainer.handlePlayerResult(this.playerModel);
        }
    }
}
