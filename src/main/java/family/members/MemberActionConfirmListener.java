/*
 * Confirm listener for a member action dialog. Cancel closes the member dialog. Confirm starts
 * setOrCancelManager in that dialog's lifecycle scope with the flag, user id, model and resources
 * given at construction.
 */
package family.members;

import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog;
import club.dratenia.mgvoice.family.model.TodayStarModel;

public final class MemberActionConfirmListener extends ConfirmDialog.ButtonListener {

    /**
     * Passed unchanged to setOrCancelManager, which decides what true and false mean.
     */
    public final boolean flag;
    public final String userId;
    public final Resources resources;
    public final TodayStarModel model;
    public final FamilyMemberInfoDialog dialog;

    public MemberActionConfirmListener(FamilyMemberInfoDialog dialog, String userId, boolean flag, TodayStarModel model, Resources resources) {
        this.dialog = dialog;
        this.userId = userId;
        this.flag = flag;
        this.model = model;
        this.resources = resources;
    }

    @Override
    public final boolean onCancel(ConfirmDialog dialog) {
        this.dialog.dismiss();
        return false;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog dialog) {
        // The button handler returns at once; the request runs later on the coroutine, and only
        // once the dialog is at least created.
        LifecycleOwnerKt.getLifecycleScope(this.dialog).launchWhenCreated((scope, continuation) -> SetOrCancelManagerCoroutineKt.setOrCancelManager(this.dialog, this.flag, this.userId, this.model, this.resources, continuation));

        return false;
    }


}
