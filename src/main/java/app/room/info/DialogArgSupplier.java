/*
 * Reads one value tied to a dialog, chosen by kind. Kind 0 returns the UserInRoomInfo argument of
 * a JoinRoomConfirmDialog, kind 1 dismisses an OvoFlowFragment and returns Unit, and any other
 * kind returns a WishDialog's open_type. The dialog has to be the type its kind casts to, or the
 * cast throws.
 */
package app.room.info;

import android.os.Bundle;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo;
import club.dratenia.mgvoice.m_room.room.dialog.WishDialog;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.JoinRoomConfirmDialog;
import club.dratenia.mgvoice.ovo.call.ui.OvoFlowFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DialogArgSupplier implements Function0 {
    
    public final int kind;
    public final BaseDialogFragment dialog;
    
    public DialogArgSupplier(BaseDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
    
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                Bundle bundle = ((JoinRoomConfirmDialog) dialog).getArguments();
                return bundle != null ? (UserInRoomInfo) bundle.getParcelable("UserInRoomInfo") : null;
            }
            case 1: {
                OvoFlowFragment dialog = (OvoFlowFragment) this.dialog;
                // The ask step an older version ran first has no class today; nothing passes
                // kind 1 now, so only the dismiss is left.
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                Bundle bundle = ((WishDialog) dialog).getArguments();
                // With no arguments bundle the result is 2, the show-wishes type. A bundle without
                // the key gives Bundle.getInt's default of 0.
                return bundle != null ? bundle.getInt("open_type") : 2;
            }
        }
    }
}
