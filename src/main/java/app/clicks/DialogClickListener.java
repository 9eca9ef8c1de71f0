/*
 * Routes clicks to one of three screens by an integer kind: kind 0 dismisses a wealth question
 * dialog, kind 1 asks a crystal info dialog to show its second level, and any other kind shows a
 * user home screen's avatar or info.
 */
package app.clicks;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.dialog.crystal.CrystalInfoDialog;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;
import club.dratenia.mgvoice.m_userhome.wealth.WealthQuestionDialog;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; target must be the type that branch casts to, or the cast
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((WealthQuestionDialog) target).dismissAllowingStateLoss();
                return;
            case 1:
                ((CrystalInfoDialog) target).showLevelTwo();
                return;
            default:
                UserHomeActivity activity = (UserHomeActivity) target;
                activity.showUserAvatarOrInfo(activity.userHomeInfo);
                return;
        }
    }
}
