/*
 * Adds one page of user search results to the fragment's adapter and sets its load-more state, as
 * a deferred action that returns Unit. The fragment, the new items and the has-more flag are
 * captured at construction and only read when invoke runs.
 */
package app.search.actions;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_room.roomlist.fragment.SearchUserListFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SearchUserListAppender implements Function0<Object> {
    public final SearchUserListFragment fragment;
    public final List items;
    public final boolean hasMore;

    public SearchUserListAppender(SearchUserListFragment fragment, List items, boolean hasMore) {
        this.fragment = fragment;
        this.items = items;
        this.hasMore = hasMore;
    }

    @Override public final Object invoke() {
        SearchUserListFragment f = this.fragment;
        List userList = this.items;
        boolean hasMoreData = this.hasMore;

        RefreshRecyclerView refreshRecyclerView = f.refreshLayout;
        // If the fragment's list view or adapter is gone, nothing is done, so a page that arrives
        // after teardown is dropped.
        if ((refreshRecyclerView != null ? refreshRecyclerView.getRecyclerView() : null) != null && f.getAdapter() != null) {
            f.getAdapter().getData().addAll(userList);
            f.getAdapter().loadMoreComplete();
            f.getAdapter().notifyDataSetChanged();
            // loadMoreComplete has already run above; with no more data, loadMoreEnd marks the end
            // of paging instead.
            if (hasMoreData) {
                f.getAdapter().loadMoreComplete();
            } else {
                f.getAdapter().loadMoreEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
