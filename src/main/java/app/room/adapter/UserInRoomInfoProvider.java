/*
 * Kotlin supplier that returns the UserInRoomInfo a SetRoomIdentityDialog received as its
 * "UserInRoomInfo" Parcelable argument, or null when the dialog has no arguments.
 */
package app.room.adapter;

import android.os.Bundle;

import club.dratenia.mgvoice.m_room.model.UserInRoomInfo;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetRoomIdentityDialog;

public final class UserInRoomInfoProvider implements kotlin.jvm.functions.Function0 {
    public final SetRoomIdentityDialog dialog;

    public UserInRoomInfoProvider(SetRoomIdentityDialog setRoomIdentityDialog) {
        this.dialog = setRoomIdentityDialog;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = dialog.getArguments();
        if (arguments != null) {
            // A missing key also yields null, because getParcelable returns null for absent keys
            // and casting null is allowed.
            return (UserInRoomInfo) arguments.getParcelable("UserInRoomInfo");
        }
        return null;
    }
}
