/*
 * Supplies the gender name string array from the activity's resources, reading them again on each
 * invoke.
 */
package app.user;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;

import kotlin.jvm.functions.Function0;

public final class GenderNamesProvider implements Function0 {
    public final UserInfoEditActivity activity;

    public GenderNamesProvider(UserInfoEditActivity userInfoEditActivity) {
        this.activity = userInfoEditActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getResources().getStringArray(R.array.gender_name_list);
    }
}
