/*
 * Runnable that, when run, calls the panel's updateCategories with the stored activity and page
 * list. The constructor accepts only a CopyOnWriteArrayList, so other threads can add or remove
 * pages while the task waits without causing ConcurrentModificationException.
 */
package app.gift8;

import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GiftPagesUpdater implements Runnable {
    public final GiftPanel panel;

    public final androidx.fragment.app.FragmentActivity fragmentManager;

    public final List pages;

    public GiftPagesUpdater(GiftPanel panel, androidx.fragment.app.FragmentActivity fragmentManager, CopyOnWriteArrayList pages) {
        this.panel = panel;
        this.fragmentManager = fragmentManager;
        this.pages = pages;
    }

    @Override
    public final void run() {
        panel.updateCategories(fragmentManager, pages);
    }
}
