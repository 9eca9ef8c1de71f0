/*
 * Turns taps on a task row's status label into either a hint or a reward claim; the claim runs as
 * a coroutine on the dialog's lifecycle scope, so it is cancelled if the dialog is destroyed
 * before the request returns.
 */
package app.allenix.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelTask;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelTicketDialog;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter.GoldWheelTaskAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import toast.ToastUtil;

import kotlinx.coroutines.BuildersKt;

/**
 * OnItemChildClickListener for the ticket dialog's task list, handling taps on a task's status view:
 * status 0 shows the "uncompleted" toast, status 2 is ignored, any other status launches
 * receiveTicket on the dialog's lifecycle scope.
 */
public final class GoldWheelTaskStatusClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final GoldWheelTaskAdapter taskAdapter;
    public final GoldWheelTicketDialog ticketDialog;

    public GoldWheelTaskStatusClickListener(GoldWheelTaskAdapter taskAdapter, GoldWheelTicketDialog ticketDialog) {
        this.taskAdapter = taskAdapter;
        this.ticketDialog = ticketDialog;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // The item comes from the stored taskAdapter, not the adapter argument, and a null item
        // ends the click silently.
        GoldWheelTask task = (GoldWheelTask) this.taskAdapter.getItem(pos);
        // Only the status view counts; taps on other child views of the row are ignored.
        if (task != null && view.getId() == R.id.tv_task_status) {
            Integer status = task.getStatus();
            if (status != null && status.intValue() == 0) {
                ToastUtil.show(R.string.room_gold_wheel_ticket_uncompleted);
                return;
            }
            Integer status2 = task.getStatus();
            // A null status is neither 0 nor 2, so it reaches the claim; status 2 is what
            // receiveTicket sets after a successful claim.
            if (status2 == null || status2.intValue() != 2) {
                GoldWheelTicketDialog dialog = this.ticketDialog;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(dialog);
                // The task, dialog and pos are captured so the coroutine can update this same row
                // once the reply arrives.
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> GoldWheelTicketTaskCoroutineKt.receiveTicket(task, dialog, pos, continuation));
            }
        }
    }
}
