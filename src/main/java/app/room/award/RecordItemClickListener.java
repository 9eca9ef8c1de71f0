/*
 * Handles a click on a lucky-draw record: it opens the record's link, if there is one, through
 * ARouter, then closes the records view that owns the adapter.
 */
package app.room.award;

import android.net.Uri;
import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawRecordsView;
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawRecordItem;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RecordItemClickListener implements View.OnClickListener {
    public final LuckyDrawRecordItem item;
    public final LuckyDrawRecordsView.RecordsAdapter adapter;

    public RecordItemClickListener(LuckyDrawRecordItem luckyDrawRecordItem, LuckyDrawRecordsView.RecordsAdapter recordsAdapter) {
        this.item = luckyDrawRecordItem;
        this.adapter = recordsAdapter;
    }

    @Override
    public final void onClick(View view) {
        Uri uri;
        String link = this.item.getLink();
        if (link != null) {
            // A link that fails to parse is logged and skipped, and the view still closes.
            try {
                uri = Uri.parse(link);
            } catch (Exception e) {
                e.printStackTrace();
                uri = null;
            }
            if (uri != null) {
                ARouter.getInstance();
                ARouter.getInstance().build(uri).navigation();
            }
        }
        // Closing runs on every click, whether or not there was a link.
        this.adapter.ownerView.onClose();
    }
}
