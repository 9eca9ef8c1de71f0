/*
 * Runs on the OK press of the delete-greeting dialog. It reads the row's current adapter position,
 * then launches deleteGreetCoroutine in the activity's lifecycle scope. The coroutine receives the
 * greeting id, that position and the room's greet_txt_id.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.model.RoomGreetTextBean;
import kotlinx.coroutines.BuildersKt;

import com.chad.library.adapter.base.BaseViewHolder;

public final class GreetDeleteConfirmListener extends ConfirmDialog.ButtonListener {

    public final RoomGreetListActivity activity;
    public final BaseViewHolder holder;
    public final RoomGreetTextBean.RoomGreetTxt greet;

    public GreetDeleteConfirmListener(RoomGreetListActivity roomGreetListActivity, BaseViewHolder baseViewHolder, RoomGreetTextBean.RoomGreetTxt roomGreetTxt) {
        this.activity = roomGreetListActivity;
        this.holder = baseViewHolder;
        this.greet = roomGreetTxt;
    }

    @Override
    public boolean onConfirm(ConfirmDialog confirmDialog) {
        // Read at confirm time, so it reflects where the row is now; RecyclerView reports -1
        // (NO_POSITION) if the row is no longer bound.
        int adapterPosition = this.holder.getAdapterPosition();
        RoomGreetTextBean.RoomGreetTxt roomGreetTxt = this.greet;
        // A null greeting launches nothing, yet the method still returns the same result.
        if (roomGreetTxt != null) {
            RoomGreetListActivity roomGreetListActivity = this.activity;
            long id = roomGreetTxt.getId();
            FullRoomBean fullRoomBean = roomGreetListActivity.room;
            // The coroutine is bound to the activity's lifecycle scope and is cancelled when the
            // activity is destroyed; with no room, 0L is passed as the room's greeting id.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(roomGreetListActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DeleteGreetCoroutineKt.deleteGreetCoroutine(roomGreetListActivity, id, adapterPosition, fullRoomBean != null ? fullRoomBean.greet_txt_id : 0L, continuation));
        }
        // Does not dismiss the dialog itself and returns false, whereas MicCountConfirmListener
        // dismisses and returns true.
        return false;
    }
}
