/*
 * Holds a final reference to a UserInfoEditActivity and has no behavior of its own.
 */
package app.user;

import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;

public final class UserInfoEditHolder {
    public final UserInfoEditActivity activity;

    public UserInfoEditHolder(final UserInfoEditActivity activity) {
        this.activity = activity;
    }
}
