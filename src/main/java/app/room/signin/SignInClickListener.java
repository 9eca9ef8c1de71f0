/*
 * Handles a click on the sign-in lucky draw according to the activity's `signInState`. State 1
 * starts the draw coroutine, state 2 logs one tip string, and any other state logs another. It
 * reads and writes `lastClickMillis` on the activity, so the throttle is shared by everything that
 * uses that field.
 */
package app.room.signin;

import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity;

import app.common.resource.ResourceHelper;

import logging.Logger;

public final class SignInClickListener implements View.OnClickListener {
    public final DailySignInActivity activity;

    public SignInClickListener(DailySignInActivity dailySignInActivity) {
        this.activity = dailySignInActivity;
    }

    @Override
    public final void onClick(View view) {
        DailySignInActivity dailySignInActivity = this.activity;
        // Only state 1 can start a draw.
        int i = dailySignInActivity.signInState;
        if (i == 1) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // ignore repeated clicks within 500 ms
            if (elapsedRealtime - dailySignInActivity.lastClickMillis >= 500) {
                // The timestamp is updated only on accepted clicks. With a last click at 1000 ms,
                // a click at 1300 ms is dropped and a click at 1500 ms is accepted and stored.
                dailySignInActivity.lastClickMillis = elapsedRealtime;
                // The draw runs in the activity's lifecycle scope with default start.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dailySignInActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LuckyDrawBlock(dailySignInActivity, null));
            }
        } else if (i != 2) {
            // Reached for every state other than 1 and 2.
            Logger.log(ResourceHelper.getString2(R.string.sign_in_lucky_draw_tip), new Object[0]);
        } else {
            // Reached only for state 2.
            Logger.log(ResourceHelper.getString2(R.string.sign_in_lucky_draw_tip2), new Object[0]);
        }
    }
}
