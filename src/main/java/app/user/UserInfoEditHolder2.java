/*
 * Only stores a reference to the user info edit activity and has no behavior of its own.
 */
package app.user;

import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;

public final class UserInfoEditHolder2 {
    public final UserInfoEditActivity activity;

    public UserInfoEditHolder2(UserInfoEditActivity userInfoEditActivity) {
        this.activity = userInfoEditActivity;
    }
}
