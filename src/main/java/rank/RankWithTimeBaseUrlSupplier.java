/*
 * Supplies the "baseUrl" argument of a time-based rank fragment, read afresh on each invoke.
 */
package rank;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.rank.fragment.RankWithTimeFragment;

import kotlin.jvm.functions.Function0;

public final class RankWithTimeBaseUrlSupplier implements Function0 {
    public final RankWithTimeFragment fragment;

    public RankWithTimeBaseUrlSupplier(RankWithTimeFragment rankWithTimeFragment) {
        this.fragment = rankWithTimeFragment;
    }

    @Override
    public final Object invoke() {
        String string;
        Bundle arguments = this.fragment.getArguments();
        // Missing arguments and a missing key both give an empty string rather than null.
        return (arguments == null || (string = arguments.getString("baseUrl")) == null) ? "" : string;
    }
}
