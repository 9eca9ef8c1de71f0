/*
 * Creates objects on demand by type: 0 builds a paged loader for TodayStarModel items from the
 * FamilyMemberRankFragment's base URL, and any other value looks up the iv_free view of a
 * GiftWithTextView.
 */
package app.family.rank;

import app.paging.PagedDataLoader;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.family.model.TodayStarModel;
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankFragment;
import club.dratenia.mgvoice.ovo.gift.guide.GiftWithTextView;

import kotlin.jvm.functions.Function0;

public final class RankRequestSupplier implements Function0 {
    public final int type;
    public final Object target;

    public RankRequestSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                FamilyMemberRankFragment familyMemberRankFragment = (FamilyMemberRankFragment) this.target;
                // Each fragment supplies its own getBaseUrl(), so every FamilyMemberRankFragment
                // instance gets a loader for its own endpoint, and TodayStarModel.class names the
                // loader's item type.
                return new PagedDataLoader<>(familyMemberRankFragment, familyMemberRankFragment.getBaseUrl(), TodayStarModel.class);
            default:
                return ((GiftWithTextView) this.target).findViewById(R.id.iv_free);
        }
    }
}
