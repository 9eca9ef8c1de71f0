/*
 * Handles three click targets chosen by kind: dismissing a TipsDialog, finishing a
 * ClipImageActivity, or validating the two ID fields of a SuperAdminSendUniqueIDDialog. For the
 * dialog it reads the original ID and the unique ID from the view binding and shows an error text
 * under each field that fails. Only when both pass and a nonzero type is selected does it launch
 * searchUser on the dialog's lifecycle scope.
 */
package app.common.resource;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity;
import club.dratenia.mgvoice.m_userhome.databinding.DialogSuperAdminSendUniqueIdBinding;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendUniqueIDDialog;

import app.common.BaseActivity;

import logging.Logger;

import superadmin.ui.SearchUserCoroutineKt;

public final class UniqueIdSendClickListener implements View.OnClickListener {
    // kind = 0, 来自于 TipsDialog
    // kind = 1, 来自于 ClipImageActivity
    // kind = 2, 来自于 SuperAdminSendUniqueIDDialog
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public UniqueIdSendClickListener(View.OnCreateContextMenuListener listener, int i2) {
        this.kind = i2;
        this.target = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind values outside 0 and 1 all fall to the default branch, which casts target to
        // SuperAdminSendUniqueIDDialog.
        switch (this.kind) {
            case 0:
                ((TipsDialog) this.target).dismiss();
                return;
            case 1:
                BaseActivity activity = (ClipImageActivity) this.target;
                activity.finish();
                return;
            default:
                SuperAdminSendUniqueIDDialog sendDialog = (SuperAdminSendUniqueIDDialog) this.target;
                EditText editText;
                EditText editText2;
                TextView textView;
                TextView textView2;
                TextView textView3;
                TextView textView4;
                TextView textView5;
                TextView textView6;
                // Each binding and view access below is null-checked, so a missing binding or view
                // skips that single step instead of throwing.
                DialogSuperAdminSendUniqueIdBinding dialogSuperAdminSendUniqueIdBinding = sendDialog.getBinding();
                // String.valueOf turns the field's Editable text into a plain String for the
                // length checks below.
                String valueOf = String.valueOf((dialogSuperAdminSendUniqueIdBinding == null || (editText2 = dialogSuperAdminSendUniqueIdBinding.etOriginalID) == null) ? null : editText2.getText());
                // hasError starts true and is changed only in the 6-to-8-character branch below,
                // where it takes the original-ID result; every other path leaves it true.
                boolean hasError = true;
                boolean originalIdEmpty;
                // An empty original ID shows its error view with the empty-ID message but does not
                // return, so the unique ID is still checked and can show its own error in the same
                // click.
                if (valueOf.length() == 0) {
                    DialogSuperAdminSendUniqueIdBinding dialogSuperAdminSendUniqueIdBinding2 = sendDialog.getBinding();
                    if (!(dialogSuperAdminSendUniqueIdBinding2 == null || (textView2 = dialogSuperAdminSendUniqueIdBinding2.tvOriginalIDError) == null)) {
                        textView2.setVisibility(View.VISIBLE);
                    }
                    DialogSuperAdminSendUniqueIdBinding dialogSuperAdminSendUniqueIdBinding3 = sendDialog.getBinding();
                    if (!(dialogSuperAdminSendUniqueIdBinding3 == null || (textView = dialogSuperAdminSendUniqueIdBinding3.tvOriginalIDError) == null)) {
                        textView.setText(ResourceHelper.getString2(R.string.sa_send_id_is_empty));
                    }
                    originalIdEmpty = true;
                } else {
                    originalIdEmpty = false;
                }
                DialogSuperAdminSendUniqueIdBinding dialogSuperAdminSendUniqueIdBinding4 = sendDialog.getBinding();
                String valueOf2 = String.valueOf((dialogSuperAdminSendUniqueIdBinding4 == null || (editText = dialogSuperAdminSendUniqueIdBinding4.etBeautifulID) == null) ? null : editText.getText());
                // Three cases for the unique ID: empty shows the empty message, a length from 6 to
                // 8 passes, and any other length shows the illegal message.
                if (valueOf2.length() == 0) {
                    DialogSuperAdminSendUniqueIdBinding dialogSuperAdminSendUniqueIdBinding5 = sendDialog.getBinding();
                    if (!(dialogSuperAdminSendUniqueIdBinding5 == null || (textView4 = dialogSuperAdminSendUniqueIdBinding5.tvBeautifulIDError) == null)) {
                        textView4.setVisibility(View.VISIBLE);
                    }
                    DialogSuperAdminSendUniqueIdBinding dialogSuperAdminSendUniqueIdBinding6 = sendDialog.getBinding();
                    if (!(dialogSuperAdminSendUniqueIdBinding6 == null || (textView3 = dialogSuperAdminSendUniqueIdBinding6.tvBeautifulIDError) == null)) {
                        textView3.setText(ResourceHelper.getString2(R.string.sa_send_unique_id_is_empty));
                    }
                } else if (valueOf2.length() >= 6 && valueOf2.length() < 9) {
                    hasError = originalIdEmpty;
                } else {
                    DialogSuperAdminSendUniqueIdBinding dialogSuperAdminSendUniqueIdBinding7 = sendDialog.getBinding();
                    if (!(dialogSuperAdminSendUniqueIdBinding7 == null || (textView6 = dialogSuperAdminSendUniqueIdBinding7.tvBeautifulIDError) == null)) {
                        textView6.setVisibility(View.VISIBLE);
                    }
                    DialogSuperAdminSendUniqueIdBinding dialogSuperAdminSendUniqueIdBinding8 = sendDialog.getBinding();
                    if (!(dialogSuperAdminSendUniqueIdBinding8 == null || (textView5 = dialogSuperAdminSendUniqueIdBinding8.tvBeautifulIDError) == null)) {
                        textView5.setText(ResourceHelper.getString2(R.string.sa_send_unique_id_illegal));
                    }
                }
                // Invalid input returns here with the error views already updated; only valid
                // input reaches the type check and the search.
                if (!hasError) {
                    // A selected type of 0 stops the send after logging a message, even when both
                    // fields are valid.
                    int i3 = sendDialog.getSelectedType();
                    if (i3 == 0) {
                        Logger.log("剩余发放次数不足", new Object[0]);
                        return;
                    }
                    // The original ID, not the unique ID, is handed to searchUser.
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(sendDialog).launchWhenCreated((scope, continuation) -> SearchUserCoroutineKt.searchUser(sendDialog, valueOf, continuation));
                    return;
                }
                return;
        }
    }
}
