/*
 * Handles pull-to-refresh on the member ranking list by asking the fragment's presenter to reload
 * and setting the fragment's refresh toast flag.
 */
package app.family.rank;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.family.rank.members.FamilyMemberRankFragment;

public final class RankRefreshListener implements RefreshRecyclerView.OnRefreshListener {
    public final FamilyMemberRankFragment fragment;

    public RankRefreshListener(FamilyMemberRankFragment familyMemberRankFragment) {
        this.fragment = familyMemberRankFragment;
    }

    @Override // club.dratenia.lib_ui.list_widget.RefreshRecyclerView.OnRefreshListener
    public final void onRefresh() {
        FamilyMemberRankFragment familyMemberRankFragment = this.fragment;
        familyMemberRankFragment.getPresenter().refresh();
        // The flag is set after refresh() is requested, marking this load as one started by a pull
        // gesture.
        familyMemberRankFragment.refreshToastPending = true;
    }
}
