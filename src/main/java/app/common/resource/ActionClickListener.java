/*
 * Routes a view click to one of three close actions chosen by kind: dismissing a TipsDialog,
 * calling onBackPressed on a PartyCreateActivity, or opening the send-records route and then
 * dismissing a SuperAdminSendUniqueIDDialog.
 */
package app.common.resource;

import android.view.View;

import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendUniqueIDDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import app.common.dialog.BaseDialog;

public final class ActionClickListener implements View.OnClickListener {
    // kind = 0, 来自于 TipsDialog
    // kind = 1, 来自于 PartyCreateActivity
    // kind = 2, 来自于 SuperAdminSendUniqueIDDialog
    public final int kind;
    /**
     * Stored under the shared View.OnCreateContextMenuListener type and cast back on each click,
     * so the caller must pair each kind with the matching target type or the cast throws
     * ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;

    public ActionClickListener(View.OnCreateContextMenuListener listener, int i2) {
        this.kind = i2;
        this.target = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind other than 0 or 1 falls to default, so kind 2 and every unlisted value treat
        // target as a SuperAdminSendUniqueIDDialog.
        switch (this.kind) {
            case 0:
                BaseDialog baseDialog = (TipsDialog) this.target;
                baseDialog.dismiss();
                return;
            case 1:
                PartyCreateActivity activity = (PartyCreateActivity) this.target;
                activity.onBackPressed();
                return;
            default:
                SuperAdminSendUniqueIDDialog sendDialog = (SuperAdminSendUniqueIDDialog) this.target;
                ARouter.getInstance();
                // Navigation is started before the dismiss, so the records screen opens even
                // though the dialog closes right after.
                ARouter.getInstance().build("/me/super_admin/send_unique_id_records").navigation();
                sendDialog.dismiss();
                return;
        }
    }
}
