/*
 * Runnable that defers a category refresh: when run, it hands the stored activity and page list to
 * the panel's updateCategories. The list is held by reference, so changes made to it before the
 * task runs are seen at run time.
 */
package app.gift8;

import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;

import java.util.List;

public final class GiftPagesRefresher implements Runnable {
    public final GiftPanel panel;

    public final androidx.fragment.app.FragmentActivity fragmentManager;

    public final List pages;

    public GiftPagesRefresher(GiftPanel panel, androidx.fragment.app.FragmentActivity fragmentManager, List pages) {
        this.panel = panel;
        this.fragmentManager = fragmentManager;
        this.pages = pages;
    }

    @Override
    public final void run() {
        panel.updateCategories(fragmentManager, pages);
    }
}
