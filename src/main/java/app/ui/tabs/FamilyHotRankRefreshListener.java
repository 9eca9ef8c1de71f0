/*
 * Pull-to-refresh handler for a FamilyHotRankFragment. It restarts the fragment's paged loader and
 * then raises the fragment's refreshTipPending flag.
 */
package app.ui.tabs;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.family.rank.FamilyHotRankFragment;

import app.paging.PagedDataLoader;

public final class FamilyHotRankRefreshListener implements RefreshRecyclerView.OnRefreshListener {
	@Override public void onRefresh() {
		// The next line's cast requires the refresh presenter to be a PagedDataLoader; anything
		// else throws ClassCastException.
		FamilyHotRankFragment fragment = this.fragment;
		((PagedDataLoader) fragment.getRefreshPresenter()).refresh();
		fragment.refreshTipPending = true;
	}

	public final FamilyHotRankFragment fragment;

	public FamilyHotRankRefreshListener(FamilyHotRankFragment f) {
		fragment = f;
	}
}
