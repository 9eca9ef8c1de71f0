/*
 * Runnable that starts the given TagViewRecyclerView's auto-scroll each time it runs.
 */
package app.chat.helper;

import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

public final class RefreshRunnable implements Runnable {
    public final TagViewRecyclerView view;

    public RefreshRunnable(TagViewRecyclerView tagViewRecyclerView) {
        this.view = tagViewRecyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TagViewRecyclerView tagViewRecyclerView = this.view;
        tagViewRecyclerView.startAutoScroll();
    }
}
