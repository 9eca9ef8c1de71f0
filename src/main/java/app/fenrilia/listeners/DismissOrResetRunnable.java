/*
 * Runs one of two deferred actions on a fragment, picked by kind: kind 0 dismisses a PK result
 * dialog, and any other value resets the visible-item range of a room list and then reports it
 * again.
 */
package app.fenrilia.listeners;

import androidx.fragment.app.Fragment;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.lib_ui.widget.StatRecyclerView;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKResultDialog;
import club.dratenia.mgvoice.m_room.tab.MyRoomBaseFragment;

public final class DismissOrResetRunnable implements Runnable {
    public final int kind;
    public final Fragment fragment;

    public DismissOrResetRunnable(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The casts assume kind matches the fragment type; a mismatched pair throws
                // ClassCastException.
                RoomPKResultDialog dialog = (RoomPKResultDialog) fragment;
                try {
                    // Any throwable from the dismissal is swallowed, so a late run cannot crash
                    // the caller.
                    dialog.dismissAllowingStateLoss();
                } catch (Throwable ignored) {}
                break;
            default:
                MyRoomBaseFragment fragment = (MyRoomBaseFragment) this.fragment;
                RefreshRecyclerView refreshRecyclerView = fragment.refreshRecyclerView;
                if (refreshRecyclerView != null) {
                    StatRecyclerView rv = refreshRecyclerView.getRecyclerView();
                    if (rv != null) {
                        // Both recorded bounds go to -1 right before reportVisibleItems; a missing
                        // list or recycler view skips the whole reset.
                        rv.firstVisiblePosition = -1;
                        rv.lastVisiblePosition = -1;
                        rv.reportVisibleItems();
                    }
                }
                break;
        }
    }
}
