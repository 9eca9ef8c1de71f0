/*
 * Supplies the starting page index from the all-ranks fragment's "start_index" argument, boxed as
 * an Integer.
 */
package rank;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.rank.fragment.RankAllFragment;

import kotlin.jvm.functions.Function0;

public final class RankAllStartIndexSupplier implements Function0 {
    public final RankAllFragment fragment;

    public RankAllStartIndexSupplier(RankAllFragment rankAllFragment) {
        this.fragment = rankAllFragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            // Bundle.getInt gives 0 for a missing key, so a missing key and missing arguments both
            // yield index 0.
            return Integer.valueOf(arguments.getInt("start_index"));
        }
        return 0;
    }
}
