/*
 * Closes the LimitUserEditDialog it was built with whenever a click arrives, whichever view was
 * clicked.
 */
package app.roomdialog;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.super_admin.LimitUserEditDialog;

public final class LimitUserDismissListener
implements View.OnClickListener {
    public final LimitUserEditDialog dialog;

    public LimitUserDismissListener(LimitUserEditDialog limitUserEditDialog) {
        this.dialog = limitUserEditDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
