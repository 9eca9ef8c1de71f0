/*
 * Function that returns the gender_actual_list string array from the edit activity's resources;
 * the array is read again on each call.
 */
package app.user;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.user.UserInfoEditActivity;

import kotlin.jvm.functions.Function0;

public final class GenderListProvider implements Function0 {
    public final UserInfoEditActivity activity;

    public GenderListProvider(final UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getResources().getStringArray(R.array.gender_actual_list);
    }
}
