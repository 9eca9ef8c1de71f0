/*
 * Binds a dialog and a reward at construction; nothing runs until invoke, and each invoke calls
 * the static helper anew with that pair and returns its result.
 */
package app.allenix.listeners;

import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelReward;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelResultDialog;

import kotlin.jvm.functions.Function0;

/**
 * Calls GoldWheelResultDialog.showRewardEffect for the given reward on demand.
 */
public final class GoldWheelRewardSupplier implements Function0<Object> {

    public final GoldWheelResultDialog dialog;
    public final GoldWheelReward reward;

    public GoldWheelRewardSupplier(GoldWheelResultDialog dialog, GoldWheelReward reward) {
        this.dialog = dialog;
        this.reward = reward;
    }

    @Override
    public final Object invoke() {
        return GoldWheelResultDialog.showRewardEffect(dialog, reward);
    }
}
