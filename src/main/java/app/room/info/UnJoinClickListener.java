/*
 * Replaces a RoomInfoDialog with an UnJoinRoomConfirmDialog for the same room. The room bean
 * travels under "RoomInfo", where UnJoinRoomInfoSupplier reads it back, and the info dialog is
 * dismissed after the new one is shown.
 */
package app.room.info;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.UnJoinRoomConfirmDialog;

public final class UnJoinClickListener implements View.OnClickListener {
    
    public final RoomInfoDialog dialog;
    
    public UnJoinClickListener(RoomInfoDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        RoomInfoDialog dialog = this.dialog;
        FullRoomBean roomBean = dialog.getRoomBean();
        UnJoinRoomConfirmDialog dialog1 = new UnJoinRoomConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("RoomInfo", roomBean);
        dialog1.setArguments(bundle);
        dialog1.show(dialog.getActivity());
        dialog.dismiss();
    }
}
