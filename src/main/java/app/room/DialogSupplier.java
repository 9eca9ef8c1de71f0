/*
 * Builds one of two objects on request, chosen by the kind given at construction. Kind 0 wraps the
 * target RoomActivity in a RoomDialogController and passes the activity as both arguments. Any
 * other kind treats the target as a FamilyMoreDialog and builds a ConfirmDialog that asks to
 * delete the family icon, wired to a DeleteIconListener on that dialog.
 */
package app.room;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.home.FamilyMoreDialog;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

import app.room.dialogs.RoomDialogController;

import kotlin.jvm.functions.Function0;

public final class DialogSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public DialogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object result = null;
        // Every non-zero kind takes the family branch, so the target must then be a
        // FamilyMoreDialog or the cast fails.
        if (kind != 0) {
            FamilyMoreDialog familyMoreDialog = (FamilyMoreDialog) this.target;
            Context context = familyMoreDialog.getContext();
            // With no context or no resources there is nothing to read the message from, so null
            // is returned instead of a dialog.
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    String string = resources.getString(R.string.family_icon_delete_confirm);
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("message", string);
                    bundle.putBoolean("more_lines", true);
                    confirmDialog.setArguments(bundle);
                    confirmDialog.listener = new FamilyMoreDialog.DeleteIconListener(familyMoreDialog);
                    result = confirmDialog;
                }
            }
            return result;
        }
        RoomActivity roomActivity = (RoomActivity) this.target;
        return new RoomDialogController(roomActivity, roomActivity);
    }
}
