/*
 * Opens the daily sign-in page through ARouter and then dismisses the sign-in dialog.
 */
package app.room.signin;

import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInDialog;

public final class SignInNavigateDismissTask implements Runnable {
    public final DailySignInDialog dialog;

    public SignInNavigateDismissTask(DailySignInDialog dailySignInDialog) {
        this.dialog = dailySignInDialog;
    }

    @Override
    public final void run() {
        DailySignInDialog dailySignInDialog = this.dialog;
        com.alibaba.android.arouter.launcher.ARouter.getInstance();
        // Navigation is requested before `dismiss`, so the route is built while the dialog is
        // still attached.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/daily_sign_in/main").navigation();
        dailySignInDialog.dismiss();
    }
}
