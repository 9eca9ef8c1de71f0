/*
 * Closes the send-mic-count screen when its view is clicked.
 */
package superadmin.ui;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendMicCountActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final SuperAdminSendMicCountActivity activity;

    /**
     * Holds the activity for as long as the listener itself is referenced.
     */
    public CloseActivityClickListener(SuperAdminSendMicCountActivity superAdminSendMicCountActivity) {
        this.activity = superAdminSendMicCountActivity;
    }

    @Override
    public final void onClick(View view) {
        // Finishes with no result and no confirmation.
        this.activity.finish();
    }
}
