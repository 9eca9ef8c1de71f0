/*
 * On confirm, sends the activity's selected mic count to loadRoom under the quantity_of_mike key,
 * then dismisses the dialog and returns true.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class MicCountConfirmListener extends ConfirmDialog.ButtonListener {

    public final RoomMicCountActivity activity;

    public MicCountConfirmListener(RoomMicCountActivity roomMicCountActivity) {
        this.activity = roomMicCountActivity;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        BaseRoomBean baseRoomBean = this.activity.room;
        // With no room or no room id, no request is made, but the dialog is still dismissed below.
        if (baseRoomBean != null) {
            String str = baseRoomBean.id;
            if (str != null) {
                RoomMicCountActivity roomMicCountActivity = this.activity;
                roomMicCountActivity.loadRoom(str, MapsKt.hashMapOf(new Pair("quantity_of_mike", roomMicCountActivity.getSelectedMicNum())));
            }
        }
        confirmDialog.dismiss();
        // True is returned only after the dialog has been dismissed here.
        return true;
    }
}
