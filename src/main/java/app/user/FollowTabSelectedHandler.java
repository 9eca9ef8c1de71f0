/*
 * Takes an Integer, stores it as the fans count on FollowOrFansActivity, then rebuilds the toolbar
 * from the activity's current title text with -1. A null value fails when it is unboxed.
 */
package app.user;

import club.dratenia.mgvoice.m_userhome.user.FollowOrFansActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowTabSelectedHandler implements Function1 {
    public final FollowOrFansActivity activity;

    public FollowTabSelectedHandler(final FollowOrFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object value) {
        final int intValue = (Integer) value;
        final FollowOrFansActivity activity = this.activity;
        activity.setFansCount(intValue);
        activity.setupToolbar(activity.getTitleText(), -1);
        return Unit.INSTANCE;
    }
}
