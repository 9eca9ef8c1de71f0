/*
 * Confirm handler for one mic list item. It dismisses the dialog, then launches
 * RenewOrPurchaseRoomMicTask in the activity's lifecycle scope with the item's mic id and list
 * position.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.model.RoomMikeListItemBean;
import kotlinx.coroutines.BuildersKt;

public final class MikeRemoveConfirmListener extends ConfirmDialog.ButtonListener {

    public final RoomMikeListItemBean bean;
    public final RoomMicCountActivity activity;
    /**
     * Fixed at construction and not reread, so it names the row as it stood when the dialog was
     * built.
     */
    public final int position;

    public MikeRemoveConfirmListener(RoomMicCountActivity activity, RoomMikeListItemBean roomMikeListItemBean, int i) {
        this.activity = activity;
        this.bean = roomMikeListItemBean;
        this.position = i;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        // Dismissed before the launch, so the dialog closes whatever the task's outcome.
        confirmDialog.dismiss();
        int micId = bean.getMicId();
        // Tying the task to the activity's lifecycle scope cancels it if the activity is destroyed
        // mid-request.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RenewOrPurchaseRoomMicTask(this.activity, micId, position, null));
        return true;
    }
}
