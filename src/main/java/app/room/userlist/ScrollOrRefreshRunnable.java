/*
 * Runnable whose mode picks the action. Mode 0 treats the target as an OnLineListDialogFragment
 * and scrolls its list to the top; other modes treat the target as an ObservableTarget and notify
 * it.
 */
package app.room.userlist;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.m_room.room.user_list.OnLineListDialogFragment;

import app.util.observable.ObservableTarget;

public final class ScrollOrRefreshRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public ScrollOrRefreshRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        // mode 0 scrolls the online list back to the top, any other mode notifies the target
        switch (mode) {
            case 0:
                // The target's type must match the mode, or the cast throws ClassCastException.
                RecyclerView recyclerView = ((OnLineListDialogFragment) target).recyclerView;
                // Nothing happens if the fragment has no list view.
                if (recyclerView != null) recyclerView.scrollToPosition(0);
                break;
            default:
                ((ObservableTarget) target).notifyChanged();
                break;
        }
    }
}
