/*
 * Returns one of three values chosen by the variant: the userId argument of a BanUserDialog, the
 * content root ViewGroup of a RoomActivity, or a confirm dialog asking whether to leave a family.
 * The target is cast according to the variant, so a target of the wrong type fails when invoke
 * runs. The string and dialog branches return null when their inputs are missing.
 */
package app.roomdialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.home.FamilyMoreDialog.ExitFamilyListener;
import club.dratenia.mgvoice.family.home.FamilyMoreDialog;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.super_admin.BanUserDialog;

import app.roomlock.BundleUtils;
import kotlin.jvm.functions.Function0;

public final class DialogValueSupplier implements Function0 {
    /**
     * 0 reads the ban target's user id, 1 looks up the content view, and any other value builds
     * the exit-family dialog.
     */
    public final int variant;
    public final Object target;

    public DialogValueSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BanUserDialog banUserDialog = (BanUserDialog) this.target;
                Bundle arguments = banUserDialog.getArguments();
                // When the dialog has no arguments, the supplier returns null rather than failing.
                if (arguments != null) {
                    return arguments.getString("userId");
                }
                return null;
            case 1:
                RoomActivity roomActivity = (RoomActivity) this.target;
                return (ViewGroup) roomActivity.findViewById(android.R.id.content);
            default:
                FamilyMoreDialog familyMoreDialog = (FamilyMoreDialog) this.target;
                Context context = familyMoreDialog.getContext();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        String string2 = resources.getString(R.string.are_you_sure_exit_family);
                        String string3 = resources.getString(R.string.exit_family_dialog_tips);
                        ConfirmDialog confirmDialog = new ConfirmDialog();
                        Bundle bundleOf = BundleUtils.createBundle("title", string2, "message", string3);
                        bundleOf.putBoolean("more_lines", true);
                        // The multi-line message aligns to the start side.
                        bundleOf.putInt("text_message_gravity", Gravity.START);
                        confirmDialog.setArguments(bundleOf);
                        // ExitFamilyListener is given the FamilyMoreDialog, which ties the confirm
                        // action back to the dialog that opened this prompt.
                        confirmDialog.listener = new ExitFamilyListener(familyMoreDialog);
                        return confirmDialog;
                    }
                }
                return null;
        }
    }
}
