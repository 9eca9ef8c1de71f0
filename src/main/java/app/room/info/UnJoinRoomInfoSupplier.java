/*
 * Reads the FullRoomBean that UnJoinClickListener stores under "RoomInfo" in the confirm dialog's
 * arguments, returning null when there is no arguments bundle.
 */
package app.room.info;

import android.os.Bundle;

import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.UnJoinRoomConfirmDialog;

import kotlin.jvm.functions.Function0;

public final class UnJoinRoomInfoSupplier implements Function0 {
    public final UnJoinRoomConfirmDialog dialog;
    
    public UnJoinRoomInfoSupplier(UnJoinRoomConfirmDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public Object invoke() {
        Bundle arguments = dialog.getArguments();
        return arguments != null ? (FullRoomBean) arguments.getParcelable("RoomInfo") : null;
    }
}
