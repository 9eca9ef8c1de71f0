/*
 * Refreshes one row: when run, it asks the RecyclerView's current adapter to rebind the item at
 * the stored position.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public final class NotifyItemRunnable implements Runnable {

    public final RecyclerView recyclerView;
    public final int position;

    public NotifyItemRunnable(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public void run() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter attached, getAdapter returns null and nothing is notified.
        if (adapter != null) adapter.notifyItemChanged(position);
    }
}
