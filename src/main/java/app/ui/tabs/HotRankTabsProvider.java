/*
 * Builds the three FamilyHotRankFragment pages for the family hot rank tabs. Each page gets a
 * "baseUrl" argument naming its rank endpoint.
 */
package app.ui.tabs;

import android.os.Bundle;

import club.dratenia.mgvoice.family.rank.FamilyHotRankFragment;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import java.util.ArrayList;

public final class HotRankTabsProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // Index 0 keeps the daily path, 1 picks week and 2 picks month. The list order is daily,
        // week, month, the same as the day/week/month titles in MultiTabInvoker kind 0.
        while (i < 3) {
            String str = "/family/rank/daily";
            if (i != 0) {
                if (i == 1) {
                    str = "/family/rank/week";
                } else if (i == 2) {
                    str = "/family/rank/month";
                }
            }
            // Each fragment gets its own Bundle, so pages do not share arguments.
            Bundle a = BundleKt.bundleOf(new Pair<>("baseUrl", str));
            FamilyHotRankFragment familyHotRankFragment = new FamilyHotRankFragment();
            familyHotRankFragment.setArguments(a);
            arrayList.add(familyHotRankFragment);
            i++;
        }
        return arrayList;
    }
}
