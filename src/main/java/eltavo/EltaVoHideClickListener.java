package eltavo;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.cp.space.EltaVoActivity;

/**
 * Click handler of the left arrow: shows the previous level rule by passing false to switchLevel.
 */
public final class EltaVoHideClickListener implements View.OnClickListener {
    public final EltaVoActivity activity;

    public EltaVoHideClickListener(EltaVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.switchLevel(false);
    }
}
