/*
 * Span sizes for the lucky-draw records grid: each LuckyDrawRecordItem takes one span, and every
 * other entry, footers included, takes four.
 */
package app.room.award;

import androidx.recyclerview.widget.GridLayoutManager;

import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawRecordsView;
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawRecordItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RecordsSpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
    public final Object view;

    public RecordsSpanSizeLookup(Object view) {
        this.view = view;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // position indexes the view's items list directly, so that list must line up with the
        // adapter's positions.
        Object item = ((LuckyDrawRecordsView) this.view).items.get(position);
        // footers and anything that is not a record span the whole row
        if (item instanceof RecordsFooterItem || !(item instanceof LuckyDrawRecordItem)) {
            return 4;
        }
        return 1;
    }
}
