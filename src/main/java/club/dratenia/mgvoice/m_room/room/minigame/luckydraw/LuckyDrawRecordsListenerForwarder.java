/*
 * Forwards each RecordsListener callback (retry, close, dismiss) to whatever listener the given
 * LuckyDrawRecordsView holds at that moment. The listener is looked up on every call rather than
 * captured at construction, so one set or replaced later is still reached, and a null listener
 * turns the call into a no-op.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw;

public final class LuckyDrawRecordsListenerForwarder implements LuckyDrawRecordsView.RecordsListener {
    public final LuckyDrawRecordsView recordsView;

    public LuckyDrawRecordsListenerForwarder(LuckyDrawRecordsView luckyDrawRecordsView) {
        recordsView = luckyDrawRecordsView;
    }

    @Override
    public final void onRetry() {
        LuckyDrawRecordsView.RecordsListener listener = recordsView.getListener();
        if (listener != null) {
            listener.onRetry();
        }
    }

    @Override
    public final void onClose() {
        LuckyDrawRecordsView.RecordsListener listener = recordsView.getListener();
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public final void dismiss() {
        LuckyDrawRecordsView.RecordsListener listener = recordsView.getListener();
        if (listener != null) {
            listener.dismiss();
        }
    }
}
