/*
 * Click handler holding one adapter and one family model; a tap passes both to the adapter's
 * static showStarLevelDialog, so the family used is the one captured at construction, not one
 * looked up at click time.
 */
package family.home.ui;

import android.view.View;

import club.dratenia.mgvoice.core.model.FullFamilyModel;
import club.dratenia.mgvoice.family.home.FamilyHomeAdapter;

public final class FamilyInfoClickListener implements View.OnClickListener {
    public final FamilyHomeAdapter adapter;
    public final FullFamilyModel family;

    public FamilyInfoClickListener(FamilyHomeAdapter adapter, FullFamilyModel family) {
        this.adapter = adapter;
        this.family = family;
    }

    @Override
    public final void onClick(View v) {
        FamilyHomeAdapter.showStarLevelDialog(adapter, family);
    }
}
