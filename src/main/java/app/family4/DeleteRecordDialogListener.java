/*
 * Dialog button handler that, whichever button was pressed, launches two coroutines in the
 * activity's lifecycle scope. The first is built from the record alone. The second is built from
 * the activity, record, adapter and adapter position. All four values are captured when the
 * listener is built, so the position must still point at the same item when the dialog is clicked.
 */
package app.family4;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.family.model.FamilyOperateRecord;
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DeleteRecordDialogListener implements DialogInterface.OnClickListener {
    public final BaseQuickAdapter adapter;
    public final FamilyNotificationsActivity activity;
    public final int position;
    public final FamilyOperateRecord record;

    public DeleteRecordDialogListener(FamilyNotificationsActivity familyNotificationsActivity, FamilyOperateRecord familyOperateRecord, BaseQuickAdapter baseQuickAdapter, int position) {
        this.activity = familyNotificationsActivity;
        this.record = familyOperateRecord;
        this.adapter = baseQuickAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Each block runs only once the activity is at least CREATED. The two launches are
        // independent, and nothing here makes the second wait for the first.
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenCreated((scope, continuation) -> new DeleteRecordCoroutine(this.record).invokeSuspend(continuation));
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenCreated((scope, continuation) -> new DeleteItemCoroutine(this.activity, this.record, this.adapter, this.position).invokeSuspend(continuation));
    }
}
