/*
 * Sends a mic count to a chosen user when a confirm dialog's confirm button is pressed, running
 * the request in the activity's lifecycle scope.
 */
package superadmin.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.SendMicType;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendMicCountActivity;

public final class SendMicConfirmListener extends ConfirmDialog.ButtonListener {
    public final SuperAdminSendMicCountActivity activity;
    public final User user;

    public SendMicConfirmListener(SuperAdminSendMicCountActivity superAdminSendMicCountActivity, User user) {
        this.activity = superAdminSendMicCountActivity;
        this.user = user;
    }

    /**
     * User id and mic type are read at press time; with no mic type selected nothing is sent.
     * launchWhenCreated holds the request until the activity is at least created, and false is
     * returned in every case.
     */
    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        String str = this.user.id;
        SendMicType sendMicType = this.activity.micType;
        if (sendMicType != null) {
            LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenCreated((scope, continuation) -> SendMicCountRequestKt.sendMicCount(str, sendMicType.getId(), this.activity, continuation));
        }
        return false;
    }
}
