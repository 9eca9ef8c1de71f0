/*
 * Function that builds a medal dialog for the given user info and shows it on the user home
 * activity. The dialog's user is set before show, the tag is "UserHomeMedalDialog", and invoke
 * returns Unit.
 */
package app.user;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;
import club.dratenia.mgvoice.m_userhome.user.UserHomeMedalDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserHomeMedalDialogShower implements Function0 {
    public final UserHomeActivity activity;
    public final UserHomeInfo userInfo;

    public UserHomeMedalDialogShower(UserHomeInfo userHomeInfo, UserHomeActivity userHomeActivity) {
        this.activity = userHomeActivity;
        this.userInfo = userHomeInfo;
    }

    @Override
    public final Object invoke() {
        UserHomeActivity userHomeActivity = this.activity;
        UserHomeMedalDialog userHomeMedalDialog = new UserHomeMedalDialog();
        userHomeMedalDialog.user = this.userInfo;
        userHomeMedalDialog.show(userHomeActivity, "UserHomeMedalDialog");
        return Unit.INSTANCE;
    }
}
