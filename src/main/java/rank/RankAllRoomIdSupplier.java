/*
 * Supplies the "room_id" argument of the all-ranks fragment, reading the arguments afresh on each
 * invoke.
 */
package rank;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.rank.fragment.RankAllFragment;

import kotlin.jvm.functions.Function0;

public final class RankAllRoomIdSupplier implements Function0 {
    public final RankAllFragment fragment;

    public RankAllRoomIdSupplier(RankAllFragment rankAllFragment) {
        this.fragment = rankAllFragment;
    }

    @Override
    public final Object invoke() {
        String string;
        Bundle arguments = this.fragment.getArguments();
        // No arguments, or no such key, gives an empty string, so callers never get null.
        return (arguments == null || (string = arguments.getString("room_id")) == null) ? "" : string;
    }
}
