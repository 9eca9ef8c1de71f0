/*
 * Serves two roles for one BaseActivity. As the loading dialog's dismiss listener it resets the
 * activity's loading state. As a toolbar back listener it finishes a UserInfoEditActivity, or
 * first asks the user when the background pictures have changed.
 */
package app.common;

import android.content.DialogInterface;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;

import app.user.UserInfoEditHolder2;
import countdown.picker.UserInfoBackDialog;

public final class DialogDismissListener implements BaseDialogFragment.OnDismissListener, BaseToolbarActivity.OnBackListener {

    public final BaseActivity activity;

    public DialogDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing both fields lets the next showLoading build and show a fresh dialog.
        activity.loadingDialog = null;
        activity.loadingShown = false;
    }

    @Override
    public void onBack() {
        // Throws ClassCastException if the activity is not a UserInfoEditActivity.
        UserInfoEditActivity activity1 = (UserInfoEditActivity) activity;
        if (activity1.isBgPicsUnchanged()) {
            activity1.finish();
            return;
        }
        // When the pictures changed, the activity stays open and a UserInfoBackDialog with an
        // editor holder is shown instead.
        UserInfoBackDialog dialog = new UserInfoBackDialog(activity1);
        dialog.editor = new UserInfoEditHolder2(activity1);
        dialog.show();
    }
}
