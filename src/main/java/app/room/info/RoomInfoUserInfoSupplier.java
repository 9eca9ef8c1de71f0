/*
 * Reads the UserInRoomInfo stored under "UserInRoomInfo" in a RoomInfoDialog's arguments on each
 * call. It returns null when the dialog has no arguments bundle.
 */
package app.room.info;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.model.UserInRoomInfo;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog;

import kotlin.jvm.functions.Function0;

public final class RoomInfoUserInfoSupplier implements Function0 {
    
    public final RoomInfoDialog dialog;
    
    public RoomInfoUserInfoSupplier(RoomInfoDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public Object invoke() {
        Bundle arguments = dialog.getArguments();
        return arguments != null ? (UserInRoomInfo) arguments.getParcelable("UserInRoomInfo") : null;
    }
}
