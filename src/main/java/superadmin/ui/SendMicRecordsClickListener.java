/*
 * Fetches the send-mic-count records for its activity on each click.
 */
package superadmin.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendMicCountRecordsActivity;

public final class SendMicRecordsClickListener implements View.OnClickListener {
    public final SuperAdminSendMicCountRecordsActivity activity;

    public SendMicRecordsClickListener(SuperAdminSendMicCountRecordsActivity superAdminSendMicCountRecordsActivity) {
        this.activity = superAdminSendMicCountRecordsActivity;
    }

    /**
     * Every click launches a separate coroutine in the activity's lifecycle scope, so rapid taps
     * can start several fetches; each waits until the activity is at least created.
     */
    @Override
    public final void onClick(View view) {
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenCreated((scope, continuation) -> FetchSendMicCountRecordsCoroutineKt.fetchSendMicCountRecords(this.activity, continuation));
    }
}
