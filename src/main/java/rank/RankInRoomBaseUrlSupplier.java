/*
 * Supplies the "baseUrl" argument of an in-room rank fragment, looked up again on each invoke.
 */
package rank;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomFragment;

import kotlin.jvm.functions.Function0;

public final class RankInRoomBaseUrlSupplier implements Function0 {
    public final RankInRoomFragment fragment;

    public RankInRoomBaseUrlSupplier(RankInRoomFragment rankInRoomFragment) {
        this.fragment = rankInRoomFragment;
    }

    @Override
    public final Object invoke() {
        String string;
        Bundle arguments = this.fragment.getArguments();
        // Missing arguments and a missing key both give an empty string rather than null.
        return (arguments == null || (string = arguments.getString("baseUrl")) == null) ? "" : string;
    }
}
