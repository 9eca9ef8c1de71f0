/*
 * Returns the "room_id" string from the limit-room edit dialog's arguments. The result is null
 * when there are no arguments or the key is missing.
 */
package app.roomdialog;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.room.super_admin.LimitRoomEditDialog;

public final class LimitRoomEditRoomIdProvider implements kotlin.jvm.functions.Function0<Object> {
    public final LimitRoomEditDialog dialog;

    public LimitRoomEditRoomIdProvider(LimitRoomEditDialog limitRoomEditDialog) {
        this.dialog = limitRoomEditDialog;
    }

    @Override
    public final Object invoke() {
        BaseBundle arguments = dialog.getArguments();
        if (arguments != null) {
            return arguments.getString("room_id");
        }
        return null;
    }
}
