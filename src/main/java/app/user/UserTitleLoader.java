/*
 * Kotlin no-argument function that starts toggleBlacklist as a coroutine for the activity and its
 * title view. It returns Unit right away, without waiting for the job to finish.
 */
package app.user;

import android.widget.TextView;

import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserTitleLoader implements Function0<Unit> {
    public final UserHomeActivity activity;
    public final TextView titleView;

    public UserTitleLoader(final UserHomeActivity activity, final TextView titleView) {
        this.activity = activity;
        this.titleView = titleView;
    }

    @Override
    public final Unit invoke() {
        final UserHomeActivity activity = this.activity;
        // The job runs in the activity's lifecycle scope with the default context and start, so it
        // is cancelled when the activity is destroyed.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BlacklistToggleJobKt.toggleBlacklist(activity, this.titleView, continuation));
        return Unit.INSTANCE;
    }
}
