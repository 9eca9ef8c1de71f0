/*
 * On every change of the user map, waits until the fragment's recycler view is laid out, then runs
 * an OrderArgSupplier with kind 0, which refreshes the friend selection adapter.
 */
package app.share;

import androidx.lifecycle.Observer;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_room.room.share.SelectFriendFragment;

import app.chat.view.UiUtilsKt;

import java.util.HashMap;

public final class SelectFriendsObserver
    implements Observer {

    public final SelectFriendFragment fragment;

    public SelectFriendsObserver(SelectFriendFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HashMap hashMap =
            (HashMap) value;
        RefreshRecyclerView recyclerView;

        // refreshes the list once the recycler view has been laid out
        recyclerView = fragment.refreshRecyclerView;
        // refreshRecyclerView can be null; null is then handed to runAfterLayout instead of
        // failing on this line.
        UiUtilsKt.runAfterLayout(recyclerView != null ? recyclerView.getRecyclerView() : null,

            new OrderArgSupplier(fragment, 0));
    }
}
