/*
 * Reads a per-dialog value chosen by kind. Kind 0 gives the "userId" string from a ban-device
 * dialog's arguments, and kind 1 gives the "data" string from an animation-preview dialog. Any
 * other kind gives the private "join_family_tip_once_key" preferences from the family-join
 * dialog's context. Each case casts the fragment, so kind and dialog type must match.
 */
package app.roomdialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.anim.AnimPreviewDialog;
import club.dratenia.mgvoice.family.home.FamilyApplyToJoinDialog;
import club.dratenia.mgvoice.m_room.room.super_admin.BanDeviceDialog;

public final class DialogArgumentProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final BaseDialogFragment fragment;

    public DialogArgumentProvider(BaseDialogFragment baseDialogFragment, int i10) {
        this.kind = i10;
        this.fragment = baseDialogFragment;
    }

    @Override
    public final Object invoke() {
        SharedPreferences sharedPreferences;
        int kind = this.kind;
        BaseDialogFragment baseDialogFragment = fragment;
        switch (kind) {
            case 0:
                BaseBundle arguments = ((BanDeviceDialog) baseDialogFragment).getArguments();
                if (arguments != null) {
                    // May still be null when the arguments lack the key.
                    return arguments.getString("userId");
                }
                return null;
            case 1:
                BaseBundle arguments2 = ((AnimPreviewDialog) baseDialogFragment).getArguments();
                String string = arguments2 != null ? arguments2.getString("data") : null;
                // Unlike kind 0, missing arguments or a missing key give an empty string, never
                // null.
                return string == null ? "" : string;
            default:
                Context context = ((FamilyApplyToJoinDialog) baseDialogFragment).getContext();
                // Null is returned when the dialog is not
                // attached to a context.
                if (context == null || (sharedPreferences = context.getSharedPreferences("join_family_tip_once_key", Context.MODE_PRIVATE)) == null) {
                    return null;
                }
                return sharedPreferences;
        }
    }
}
