/*
 * Handles the list's load-more request by asking the fragment's user search loader for another
 * page.
 */
package app.search.actions;

import club.dratenia.mgvoice.m_room.roomlist.fragment.SearchUserListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SearchUserLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final SearchUserListFragment fragment;

    public SearchUserLoadMoreListener(SearchUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onLoadMoreRequested() {
        SearchUserListFragment searchUserListFragment = this.fragment;
        // With an empty keyword nothing is loaded, so paging does not run without an active
        // search.
        if (searchUserListFragment.keyword.length() != 0) {
            searchUserListFragment.getUserSearchLoader().load(false);
        }
    }
}
