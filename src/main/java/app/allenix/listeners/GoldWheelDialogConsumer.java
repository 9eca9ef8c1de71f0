package app.allenix.listeners;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment;

import io.reactivex.functions.Consumer;

/**
 * Consumer that starts a draw (fragment.startDraw(77)) for every event it receives.
 */
public final class GoldWheelDialogConsumer implements Consumer {

    public final GoldWheelDialogFragment fragment;

    public GoldWheelDialogConsumer(GoldWheelDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The received event is ignored; every accept call starts a draw with the same fixed
        // argument.
        fragment.startDraw(77);
    }
}
