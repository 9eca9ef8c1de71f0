package app.allenix.listeners;

import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelInfo;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives the ticket count and the latest wheel info; the previous info is kept when none is given.
 */
public final class GoldWheelInfoCallback implements Function2<Integer, GoldWheelInfo, Unit> {

    public final GoldWheelDialogFragment fragment;

    public GoldWheelInfoCallback(GoldWheelDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer count, GoldWheelInfo info) {
        // Unboxing throws NullPointerException on a null count, so callers must always pass a
        // count.
        int newCount = count.intValue();
        // A null info keeps the previous wheel info, but the ticket count is still replaced.
        if (info != null) {
            fragment.info = info;
        }
        fragment.ticketCount = newCount;
        fragment.updateTicketText();
        return Unit.INSTANCE;
    }
}
