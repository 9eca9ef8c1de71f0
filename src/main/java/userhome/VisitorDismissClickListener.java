/*
 * Closes the VisitorDialogFragment on click with dismissAllowingStateLoss, so the close still
 * happens after the host has saved its state.
 */
package userhome;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.VisitorDialogFragment;

public final class VisitorDismissClickListener implements View.OnClickListener {
    public final VisitorDialogFragment fragment;

    public VisitorDismissClickListener(VisitorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismissAllowingStateLoss();
    }
}
