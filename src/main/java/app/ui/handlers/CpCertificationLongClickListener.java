/*
 * Saves a screenshot of the certification dialog on long press.
 */
package app.ui.handlers;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.cp.dialog.CpCertificationDialog;

public final class CpCertificationLongClickListener implements View.OnLongClickListener {
    public final CpCertificationDialog dialog;
    public CpCertificationLongClickListener(CpCertificationDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final boolean onLongClick(View view) {
        dialog.saveScreenshot();
        // Returning false leaves the long click unconsumed, so the view's normal long-click
        // handling still goes ahead.
        return false;
    }
}
