/*
 * Click handler for the follow button of a UserInfoDialog. When follow is true it changes nothing
 * directly but opens a ConfirmDialog whose message and button texts come from string resources and
 * whose listener is a UserInfoDialog.CancelFollowListener. When follow is false it runs
 * followUserInBackground in the dialog's lifecycle scope.
 */
package app.room.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;

public final class FollowToggleClickListener implements View.OnClickListener {
    public final boolean follow;
    public final UserInfoDialog dialog;

    public FollowToggleClickListener(boolean follow, UserInfoDialog userInfoDialog) {
        this.follow = follow;
        this.dialog = userInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        boolean follow = this.follow;
        UserInfoDialog dialog = this.dialog;
        if (follow) {
            // ask for confirmation before changing the follow state
            String string = dialog.getString(R.string.unfollow_not_find);
            ConfirmDialog confirmDialog = new ConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putString("message", string);
            // The text is passed as the "message" argument, so the Bundle has to be attached
            // before show.
            confirmDialog.setArguments(bundle);
            confirmDialog.okText = dialog.getString(R.string.continue_follow);
            confirmDialog.cancelText = dialog.getString(R.string.cancel_follow);
            confirmDialog.listener = new UserInfoDialog.CancelFollowListener(dialog);
            // The confirm dialog is shown over the info dialog's activity, and the return keeps
            // the follow call below from also running.
            confirmDialog.show(dialog.getActivity());
            return;
        }
        // Only reached when follow is false, so the lambda always passes false.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> dialog.followUserInBackground(follow, continuation));
    }
}
