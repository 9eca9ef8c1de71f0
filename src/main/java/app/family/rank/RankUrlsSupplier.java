/*
 * Builds the three ranking fragments for a FamilyMemberRankWithTimeFragment, one per period path,
 * and passes each of them the same value from the fragment's timeTabs.
 */
package app.family.rank;

import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankFragment;
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankWithTimeFragment;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class RankUrlsSupplier implements Function0 {
    public final FamilyMemberRankWithTimeFragment fragment;

    public RankUrlsSupplier(FamilyMemberRankWithTimeFragment familyMemberRankWithTimeFragment) {
        this.fragment = familyMemberRankWithTimeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FamilyMemberRankWithTimeFragment familyMemberRankWithTimeFragment = this.fragment;
        ArrayList arrayList = new ArrayList();
        // As a Kotlin Lazy, timeTabs computes its value on the first getValue() and reuses it for
        // the other calls, so all three fragments receive the same string.
        Lazy timeTabs = familyMemberRankWithTimeFragment.timeTabs;
        // The order daily, week, month sets the list positions and matches the titles from
        // RankTitlesSupplier.
        arrayList.add(FamilyMemberRankFragment.FragmentFactory.newInstance("/family/star/daily", (String) timeTabs.getValue()));
        arrayList.add(FamilyMemberRankFragment.FragmentFactory.newInstance("/family/star/week", (String) timeTabs.getValue()));
        arrayList.add(FamilyMemberRankFragment.FragmentFactory.newInstance("/family/star/month", (String) timeTabs.getValue()));
        return arrayList;
    }
}
