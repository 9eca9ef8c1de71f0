/*
 * Click handler bound to one star model: a tap hands that star to the adapter's current
 * TodayStarSelectListener.
 */
package family.home.ui;

import android.view.View;

import club.dratenia.mgvoice.family.home.FamilyHomeAdapter;
import club.dratenia.mgvoice.family.model.TodayStarModel;

public final class TodayStarPrimaryClickListener implements View.OnClickListener {
    public final FamilyHomeAdapter adapter;
    public final TodayStarModel star;

    public TodayStarPrimaryClickListener(FamilyHomeAdapter adapter, TodayStarModel star) {
        this.adapter = adapter;
        this.star = star;
    }

    @Override
    public final void onClick(View v) {
        // Reading the listener at click time lets one set after construction still be called; with
        // none set the tap does nothing.
        TodayStarSelectListener listener = adapter.listener;
        if (listener != null) {
            listener.onStarSelected(star);
        }
    }
}
