package app.allenix.listeners;

import club.dratenia.mgvoice.m_room.model.gold_wheel.AlleNixReward;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.AlleNixResultDialog;

import kotlin.jvm.functions.Function0;

/**
 * Calls AlleNixResultDialog.showRewardEffect for the given reward on demand.
 */
public final class AlleNixRewardSupplier implements Function0<Object> {

    public final AlleNixResultDialog dialog;
    public final AlleNixReward reward;

    public AlleNixRewardSupplier(AlleNixResultDialog dialog, AlleNixReward reward) {
        this.dialog = dialog;
        this.reward = reward;
    }

    @Override
    public final Object invoke() {
        // Nothing runs until invoke, so the effect for this reward starts only when the caller
        // triggers it; the result is passed through.
        return AlleNixResultDialog.showRewardEffect(dialog, reward);
    }
}
