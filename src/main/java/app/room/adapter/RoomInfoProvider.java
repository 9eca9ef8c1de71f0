/*
 * Kotlin supplier that returns the FullRoomBean a UserInfoDialog received as its "RoomInfo"
 * argument, unwrapping it from the Parceler wrapper stored in the Bundle.
 */
package app.room.adapter;

import android.os.Bundle;

import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;
import org.parceler.Parcels;

public final class RoomInfoProvider implements kotlin.jvm.functions.Function0 {
    public final UserInfoDialog dialog;

    public RoomInfoProvider(UserInfoDialog userInfoDialog) {
        this.dialog = userInfoDialog;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = dialog.getArguments();
        // When the dialog has no arguments, null is handed to Parcels.unwrap.
        return (FullRoomBean) Parcels.unwrap(arguments != null ? arguments.getParcelable("RoomInfo") : null);
    }
}
