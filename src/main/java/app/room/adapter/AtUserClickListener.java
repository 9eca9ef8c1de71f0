/*
 * Click handler for a user info dialog: it posts the held user on the event bus under
 * "tag_room_at_user", so subscribers to that tag receive that user, and then dismisses the dialog.
 */
package app.room.adapter;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;
import eventbus.EventBus;

public final class AtUserClickListener implements View.OnClickListener {
    public final User user;
    public final UserInfoDialog dialog;

    public AtUserClickListener(User user, UserInfoDialog userInfoDialog) {
        this.user = user;
        this.dialog = userInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        EventBus.INSTANCE.post("tag_room_at_user", user);
        dialog.dismiss();
    }
}
