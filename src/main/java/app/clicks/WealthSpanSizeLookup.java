/*
 * Makes wealth list rows of view types 0, 1, 2 and 4 span the full four-column grid, while every
 * other type takes one column.
 */
package app.clicks;

import androidx.recyclerview.widget.GridLayoutManager;

import club.dratenia.mgvoice.m_userhome.wealth.WealthAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class WealthSpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
    public final Object adapter;

    /**
     * Typed as Object, but getSpanSize casts it to WealthAdapter, so any other type fails on the
     * first lookup.
     */
    public WealthSpanSizeLookup(Object adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(GridLayoutManager manager, int position) {
        int itemViewType = ((WealthAdapter) this.adapter).getItemViewType(position);
        if (itemViewType != 0 && itemViewType != 1 && itemViewType != 2 && itemViewType != 4)
            return 1;
        else
            return 4;
    }
}
