package eltavo;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;

/**
 * Click handler of the left arrow: shows the previous level rule by passing false to switchLevel.
 */
public final class CpSpaceHideClickListener implements View.OnClickListener {
    public final CpSpaceActivity activity;

    public CpSpaceHideClickListener(CpSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.switchLevel(false);
    }
}
