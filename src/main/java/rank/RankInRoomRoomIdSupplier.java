/*
 * Supplies the "room_id" argument of the in-room rank pager fragment, read again on each invoke.
 */
package rank;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomPagerFragment;

import kotlin.jvm.functions.Function0;

public final class RankInRoomRoomIdSupplier implements Function0 {
    public final RankInRoomPagerFragment fragment;

    public RankInRoomRoomIdSupplier(RankInRoomPagerFragment rankInRoomPagerFragment) {
        this.fragment = rankInRoomPagerFragment;
    }

    @Override
    public final Object invoke() {
        String string;
        Bundle arguments = this.fragment.getArguments();
        // Returns an empty string, never null, when the fragment has no arguments or the key is
        // missing.
        return (arguments == null || (string = arguments.getString("room_id")) == null) ? "" : string;
    }
}
