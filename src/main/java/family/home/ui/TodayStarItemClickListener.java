/*
 * Item-click handler for the today-star header: it maps the tapped position to a star in the
 * captured list and hands that star to the adapter's selection listener.
 */
package family.home.ui;

import android.view.View;

import club.dratenia.mgvoice.family.home.FamilyHomeAdapter;
import club.dratenia.mgvoice.family.model.TodayStarModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import family.home.entity.TodayStarHeaderItem;

import java.util.List;

public final class TodayStarItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TodayStarHeaderItem mStarsHolder;
    public final FamilyHomeAdapter mAdapter;

    public TodayStarItemClickListener(TodayStarHeaderItem item, FamilyHomeAdapter adapter) {
        mStarsHolder = item;
        mAdapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<? extends TodayStarModel> stars = mStarsHolder.stars;
        // A missing list or a position past its end returns early; e.g. with 3 stars, position 3
        // or higher selects nothing.
        if (stars == null || stars.size() <= position) {
            return;
        }
        // The listener is read from the adapter at click time, so one set later still receives
        // clicks, and with none set the click is ignored.
        TodayStarSelectListener listener = mAdapter.listener;
        if (listener != null) {
            listener.onStarSelected(stars.get(position));
        }
    }
}
