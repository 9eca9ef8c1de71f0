/*
 * Lazily builds the pager adapter for a FamilyMemberRankWithTimeFragment from that fragment's list
 * of tab fragments.
 */
package app.family.rank;

import app.common.FragmentListPagerAdapter;

import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankWithTimeFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RankPagerSupplier implements Function0<FragmentListPagerAdapter> {
    public final FamilyMemberRankWithTimeFragment fragment;

    public RankPagerSupplier(FamilyMemberRankWithTimeFragment familyMemberRankWithTimeFragment) {
        this.fragment = familyMemberRankWithTimeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FragmentListPagerAdapter invoke() {
        FamilyMemberRankWithTimeFragment familyMemberRankWithTimeFragment = this.fragment;
        // Reading tabFragments.getValue() creates that lazy list on first use and returns the same
        // list afterwards; the cast requires the stored list to be an ArrayList.
        return new FragmentListPagerAdapter(familyMemberRankWithTimeFragment, (ArrayList) familyMemberRankWithTimeFragment.tabFragments.getValue());
    }
}
