/*
 * A Function0 with two cases, chosen by type. Type 0 builds the three rank pages (day, week,
 * month) of a time-based rank fragment. Any other type returns the "room_id" argument of a PK rank
 * dialog, or null when there are no arguments. The fragment is cast by type, so a mismatched pair
 * fails with ClassCastException when invoked.
 */
package rank;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.rank.fragment.RankFragment;
import club.dratenia.mgvoice.m_room.rank.fragment.RankWithTimeFragment;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKRankDialogFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class RankTabListSupplier implements Function0 {
    public final int type;
    public final Fragment fragment;

    public RankTabListSupplier(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                RankWithTimeFragment rankWithTimeFragment = (RankWithTimeFragment) this.fragment;
                ArrayList arrayList = new ArrayList();
                // All three pages get the same tabConfig string: the Lazy computes it on the first
                // getValue and returns that value on the later two calls.
                Lazy tabConfig = rankWithTimeFragment.tabConfig;
                arrayList.add(RankFragment.Companion.newInstance((String) tabConfig.getValue(), "day"));
                arrayList.add(RankFragment.Companion.newInstance((String) tabConfig.getValue(), "week"));
                arrayList.add(RankFragment.Companion.newInstance((String) tabConfig.getValue(), "month"));
                // The pages are in day, week, month order, the same order as the titles from
                // RankMultiSupplier type 0.
                return arrayList;
            default:
                PKRankDialogFragment pKRankDialogFragment = (PKRankDialogFragment) this.fragment;
                Bundle arguments = pKRankDialogFragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("room_id");
                }
                return null;
        }
    }
}
