/*
 * Handles an unknown server error by dismissing the activity's loading indicator. It then posts a
 * toast runnable with the unknown-error string through the event bus.
 */
package app.user;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;

import app.image.EventBus;
import app.util3.ResIdToastRunnable;

public final class ServerErrorHandler {
    public final UserInfoEditActivity activity;

    public ServerErrorHandler(UserInfoEditActivity userInfoEditActivity) {
        this.activity = userInfoEditActivity;
    }

    public final void showError() {
        this.activity.dismissLoading();
        EventBus.post(new ResIdToastRunnable(R.string.server_error_unknow));
    }
}
