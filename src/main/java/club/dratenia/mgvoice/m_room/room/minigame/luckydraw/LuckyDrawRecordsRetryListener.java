/*
 * Click listener for the loading layout that turns a click into a retry request on the records
 * view's current listener. The listener is looked up on each click, and nothing happens while it
 * is null.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw;

import club.dratenia.lib_ui.widget.LoadingLayout;

public final class LuckyDrawRecordsRetryListener implements LoadingLayout.OnLoadingClickListener {
    public final LuckyDrawRecordsView recordsView;

    public LuckyDrawRecordsRetryListener(LuckyDrawRecordsView luckyDrawRecordsView) {
        recordsView = luckyDrawRecordsView;
    }

    @Override
    public final void onClick() {
        LuckyDrawRecordsView.RecordsListener listener = recordsView.getListener();

        if (listener != null) {
            listener.onRetry();
        }
    }
}
