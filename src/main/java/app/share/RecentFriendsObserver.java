/*
 * Reacts to each change of the user map by scheduling a refresh of the recent friends list. It
 * waits until the inner recycler view has been laid out, then runs a RecentRankAdapterSupplier
 * with kind 0. That supplier tells the fragment's adapter that its whole data set changed.
 */
package app.share;

import androidx.lifecycle.Observer;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_room.room.share.RecentFriendFragment;

import app.chat.view.UiUtilsKt;

import java.util.HashMap;

public final class RecentFriendsObserver
    implements Observer {

    public final RecentFriendFragment fragment;
    public final RefreshRecyclerView recyclerView;

    public RecentFriendsObserver(RecentFriendFragment fragment, RefreshRecyclerView recyclerView) {
        super();
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object value) {
        HashMap users =
            (HashMap) value;

        // refreshes the list once the recycler view has been laid out
        UiUtilsKt.runAfterLayout(recyclerView.getRecyclerView(),
            new RecentRankAdapterSupplier(fragment, 0));

    }
}
