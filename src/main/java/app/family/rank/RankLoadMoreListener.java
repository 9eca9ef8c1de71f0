/*
 * Forwards the list adapter's load-more callback to the FamilyMemberRankFragment's presenter by
 * calling load(false).
 */
package app.family.rank;

import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RankLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final FamilyMemberRankFragment fragment;

    public RankLoadMoreListener(FamilyMemberRankFragment familyMemberRankFragment) {
        this.fragment = familyMemberRankFragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        // The presenter is fetched at each callback rather than stored, so whatever presenter the
        // fragment holds at that moment is used.
        this.fragment.getPresenter().load(false);
    }
}
