/*
 * Routes clicks by id to one of three closing actions, casting the stored target to match. Id 0 is
 * the cancel button of the user info back dialog: it finishes the editor's activity when an editor
 * is set, then closes the dialog. Id 1 dismisses a contributions dialog fragment, and any other id
 * finishes a family earnings activity.
 */
package countdown.picker;

import android.view.View;

import club.dratenia.mgvoice.family.earnings.FamilyEarningActivity;
import club.dratenia.mgvoice.m_room.room.mic.mic_container.ContributionsDialogFragment;

import app.user.UserInfoEditHolder2;

public final class ContextClickRouter implements View.OnClickListener
{
    public final int id;
    public final View.OnCreateContextMenuListener target;

    public ContextClickRouter(final View.OnCreateContextMenuListener target, final int id) {
        this.id = id;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        final int id = this.id;
        final View.OnCreateContextMenuListener target = this.target;
        switch (id) {
            // Unlike id 0 in ClickActionRouter, this path never calls saveUserInfo, so edits are
            // left unsaved.
            case 0: {
                final UserInfoBackDialog userInfoBackDialog = (UserInfoBackDialog)target;
                final UserInfoEditHolder2 editor = userInfoBackDialog.editor;
                if (editor != null) {
                    editor.activity.finish();
                }
                userInfoBackDialog.dismiss();
                return;
            }
            case 1: {
                ((ContributionsDialogFragment)target).dismiss();
                return;
            }
            default: {
                final FamilyEarningActivity activity = (FamilyEarningActivity)target;
                activity.finish();
                return;
            }
        }
    }
}
