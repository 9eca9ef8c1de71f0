/*
 * Function0 that loads the room_loading_desc string through the dialog's resources each time it is
 * invoked. The dialog must be able to reach its resources at that moment.
 */
package app.room.dialog2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.dialog.RoomLoadingDialog;

import kotlin.jvm.functions.Function0;

/**
 * Provides the localized loading description for the room loading dialog.
 */
public final class RoomLoadingDescProvider implements Function0 {
    public final RoomLoadingDialog dialog;

    public RoomLoadingDescProvider(RoomLoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        return this.dialog.getResources().getString(R.string.room_loading_desc);
    }
}
