/*
 * Reads room data from a dialog's arguments, chosen by kind. Kind 0 returns the FullRoomBean
 * stored under "RoomInfo" in a JoinRoomConfirmDialog, or null when there are no arguments. Any
 * other kind returns a WishDialog's room_id string.
 */
package app.room.info;

import android.os.Bundle;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.m_room.room.dialog.WishDialog;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.JoinRoomConfirmDialog;

import kotlin.jvm.functions.Function0;

public final class DialogRoomSupplier implements Function0 {
    public final int kind;
    public final BaseDialogFragment dialog;
    
    public DialogRoomSupplier(BaseDialogFragment baseDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = baseDialogFragment;
    }
    
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                Bundle arguments = ((JoinRoomConfirmDialog) dialog).getArguments();
                return arguments != null ? (FullRoomBean) arguments.getParcelable("RoomInfo") : null;
            }
            default: {
                Bundle arguments2 = ((WishDialog) dialog).getArguments();
                if (arguments2 != null) {
                    String string = arguments2.getString("room_id");
                    if (string != null) {
                        return string;
                    }
                }
                // Missing arguments and a missing room_id both end here, so the wish branch never
                // returns null.
                return "";
            }
        }
    }
}
