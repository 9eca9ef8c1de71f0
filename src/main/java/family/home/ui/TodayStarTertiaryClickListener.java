/*
 * Click handler holding one star model; a tap passes that star to the adapter's current
 * TodayStarSelectListener.
 */
package family.home.ui;

import android.view.View;

import club.dratenia.mgvoice.family.home.FamilyHomeAdapter;
import club.dratenia.mgvoice.family.model.TodayStarModel;

public final class TodayStarTertiaryClickListener implements View.OnClickListener {
    public final FamilyHomeAdapter adapter;
    public final TodayStarModel star;

    public TodayStarTertiaryClickListener(FamilyHomeAdapter adapter, TodayStarModel star) {
        this.adapter = adapter;
        this.star = star;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's listener is read on each click, so one set after construction applies, and
        // with no listener the tap is ignored.
        TodayStarSelectListener listener = adapter.listener;
        if (listener != null) {
            listener.onStarSelected(star);
        }
    }
}
