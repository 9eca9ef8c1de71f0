/*
 * Supplies the tab titles for a FamilyMemberRankWithTimeFragment as three localized strings,
 * ordered day, week, month.
 */
package app.family.rank;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankWithTimeFragment;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

public final class RankTitlesSupplier implements Function0<java.util.List<String>> {
    public final FamilyMemberRankWithTimeFragment fragment;

    public RankTitlesSupplier(FamilyMemberRankWithTimeFragment familyMemberRankWithTimeFragment) {
        this.fragment = familyMemberRankWithTimeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final java.util.List<String> invoke() {
        FamilyMemberRankWithTimeFragment familyMemberRankWithTimeFragment = this.fragment;
        // This order matches RankUrlsSupplier's daily, week and month fragments, so the two lists
        // need to change together. Fragment.getString needs an attached context, so this must run
        // only after the fragment is attached.
        return CollectionsKt.listOf(familyMemberRankWithTimeFragment.getString(R.string.title_rank_day), familyMemberRankWithTimeFragment.getString(R.string.title_rank_week), familyMemberRankWithTimeFragment.getString(R.string.title_rank_month));
    }
}
