package eltavo;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.cp.space.EltaVoActivity;

/**
 * Click handler that closes the switch panel by passing false to showSwitchPanel.
 */
public final class EltaVoHideClickListener implements View.OnClickListener {
    public final EltaVoActivity activity;

    public EltaVoHideClickListener(EltaVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showSwitchPanel(false);
    }
}
