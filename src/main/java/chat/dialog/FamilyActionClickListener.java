/*
 * Click listener whose type picks the action. Type 0 closes a ChatToPersonDialogFragment, and any
 * other type opens the apply-to-join dialog for the family shown in a FamilyMembersActivity,
 * passing the family's id and name as arguments.
 */
package chat.dialog;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.family.home.FamilyApplyToJoinDialog;
import club.dratenia.mgvoice.family.home.members.FamilyMembersActivity;
import club.dratenia.mgvoice.m_message.ui.dialog.ChatToPersonDialogFragment;

import app.room.action.FamilyApplyCallback;

public final class FamilyActionClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public FamilyActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((ChatToPersonDialogFragment) target).dismissAllowingStateLoss();
                return;
            default:
                {
                    FamilyMembersActivity activity = (FamilyMembersActivity) target;
                    String familyId = activity.familyId;
                    // A null id or name becomes an empty string, so the dialog always gets both
                    // keys.
                    String id = familyId == null ? "" : familyId;
                    String familyName = activity.familyName;
                    String name = familyName != null ? familyName : "";
                    FamilyApplyToJoinDialog dialog = new FamilyApplyToJoinDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("family_id", id);
                    bundle.putString("family_name", name);
                    // The arguments are attached before show, so the dialog can read them when it
                    // is created.
                    dialog.setArguments(bundle);
                    // The join listener is kept in a plain field rather than in the arguments
                    // bundle, and it reports back to the members activity.
                    dialog.joinListener = new FamilyApplyCallback(activity);
                    dialog.show(activity);
                    return;
                }
        }
    }
}
