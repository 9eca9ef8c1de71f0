/*
 * Starts a user search from the ID typed into the send-mic-count screen.
 */
package superadmin.ui;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendMicCountActivity;

public final class SendMicCountClickListener implements View.OnClickListener {
    public final SuperAdminSendMicCountActivity activity;

    public SendMicCountClickListener(SuperAdminSendMicCountActivity superAdminSendMicCountActivity) {
        this.activity = superAdminSendMicCountActivity;
    }

    /**
     * The text is read inside the coroutine, so it reflects the field when the search runs; a null
     * field reference makes the searched text the string "null".
     */
    @Override
    public final void onClick(View view) {
        SuperAdminSendMicCountActivity superAdminSendMicCountActivity = this.activity;
        EditText etOriginalId = superAdminSendMicCountActivity.etOriginalId;
        LifecycleOwnerKt.getLifecycleScope(superAdminSendMicCountActivity).launchWhenCreated((scope, continuation) -> SendMicCountSearchUserKt.searchUser(String.valueOf(etOriginalId != null ? etOriginalId.getText() : null), this.activity, continuation));
    }
}
