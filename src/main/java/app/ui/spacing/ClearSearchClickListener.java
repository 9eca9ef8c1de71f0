/*
 * Click handler that ends a country search. If the activity is in search mode, it puts the full
 * country list back into the adapter and clears the flag. It then hides the given layout and the
 * soft keyboard of the edit field.
 */
package app.ui.spacing;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.m_room.recommend.MoreCountryListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.KeyboardUtils;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final MoreCountryListActivity activity;
    public final ConstraintLayout layout2;
    public final EditText simpleEdit;

    public ClearSearchClickListener(MoreCountryListActivity moreCountryListActivity, ConstraintLayout constraintLayout, EditText editText) {
        this.activity = moreCountryListActivity;
        this.layout2 = constraintLayout;
        this.simpleEdit = editText;
    }

    @Override
    public final void onClick(View view) {
        final MoreCountryListActivity activity = this.activity;
        // The adapter shows a filtered list only while searching, so outside a search there is
        // nothing to restore.
        if (activity.searching) {
            final BaseQuickAdapter countryAdapter = activity.countryAdapter;
            // A null adapter skips the reset, but the searching flag is still cleared.
            if (countryAdapter != null) {
                countryAdapter.setNewData(activity.countryList);
            }
            activity.searching = false;
        }
        final ConstraintLayout layout2 = this.layout2;
        if (layout2 != null) {
            // INVISIBLE, so the layout keeps its space.
            layout2.setVisibility(View.INVISIBLE);
        }
        KeyboardUtils.hideSoftInput(this.simpleEdit);
    }
}
