/*
 * Click handler that finishes the family home activity it holds, so tapping the attached view
 * closes that screen.
 */
package family.home.ui;

import android.view.View;

import club.dratenia.mgvoice.family.home.FamilyHomeActivity;

public final class FamilyHomeBackClickListener implements View.OnClickListener {
    public final FamilyHomeActivity mActivity;

    public FamilyHomeBackClickListener(FamilyHomeActivity activity) {
        mActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        mActivity.finish();
    }

}
