/*
 * Reads the room_id string from a SuperAdminWarnDialog's arguments when invoked, and returns null
 * if the dialog has no arguments bundle or the key is absent. The value is read at invoke time
 * rather than at construction, so arguments that are set after this supplier is created are still
 * seen.
 */
package app.roomdialog;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminWarnDialog;

import kotlin.jvm.functions.Function0;

public final class WarnDialogRoomIdSupplier implements Function0 {
    public final SuperAdminWarnDialog dialog;

    public WarnDialogRoomIdSupplier(SuperAdminWarnDialog superAdminWarnDialog) {
        this.dialog = superAdminWarnDialog;
    }

    @Override
    public final Object invoke() {
        SuperAdminWarnDialog superAdminWarnDialog = this.dialog;
        Bundle arguments = superAdminWarnDialog.getArguments();
        if (arguments != null) {
            return arguments.getString("room_id");
        }
        return null;
    }
}
