/*
 * Click handler whose action depends on kind. Kind 0 dismisses a ban-room dialog and kind 1
 * confirms a guide dialog. Any other kind opens the family members screen with the adapter's id
 * and name. The source is cast per kind.
 */
package app.roomdialog;

import android.view.View;

import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog;
import club.dratenia.mgvoice.family.home.FamilyHomeAdapter;
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomDialog;

import app.about.handlers.RouteHelper;

public final class GuideOrFamilyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object source;

    public GuideOrFamilyClickListener(Object obj, int i10) {
        this.kind = i10;
        this.source = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                ((BanRoomDialog) source).dismiss();
                return;
            case 1:
                BaseGuideDialog baseGuideDialog = (BaseGuideDialog) source;
                // When the guide dialog's lazy flag says confirm is hidden, the click does
                // nothing. Otherwise the observer runs, if one is set, before the dialog is
                // dismissed.
                if (!((Boolean) baseGuideDialog.hideConfirmLazy.getValue()).booleanValue()) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> function0 = baseGuideDialog.observer;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    baseGuideDialog.dismiss();
                    return;
                }
                return;
            default:
                FamilyHomeAdapter familyHomeAdapter = (FamilyHomeAdapter) source;
                // The title carries the family id and desc the family name, as set when the
                // adapter was built.
                RouteHelper.buildPostcard("/family/members").withString("family_id", familyHomeAdapter.title).withString("family_name", familyHomeAdapter.desc).navigation();
                return;
        }
    }
}
