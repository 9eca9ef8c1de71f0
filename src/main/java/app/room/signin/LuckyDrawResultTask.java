/*
 * Shows the lucky-draw result dialog for an award on the sign-in activity. It runs only while the
 * activity is still alive, and it sets the activity's lottery delay afterwards.
 */
package app.room.signin;

import android.os.Bundle;

import club.dratenia.mgvoice.core.model.DailySignInLuckyGiftAward;
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity;
import club.dratenia.mgvoice.m_room.daily_sign_in.DialogSignInLuckyDrawResult;

public final class LuckyDrawResultTask implements Runnable {
    public final DailySignInActivity activity;
    public final DailySignInLuckyGiftAward award;

    public LuckyDrawResultTask(DailySignInActivity dailySignInActivity, DailySignInLuckyGiftAward dailySignInLuckyGiftAward) {
        this.activity = dailySignInActivity;
        this.award = dailySignInLuckyGiftAward;
    }

    @Override
    public final void run() {
        DailySignInActivity dailySignInActivity = this.activity;
        // A finishing or destroyed activity is skipped entirely. In that case no dialog is shown
        // and `lotteryDelayMillis` stays unchanged.
        if (!dailySignInActivity.isFinishing() && !dailySignInActivity.isDestroyed()) {
            Bundle bundle = new Bundle();
            // The `"award"` key is the one `AwardBundleReader` reads back on the dialog side.
            bundle.putParcelable("award", this.award);
            DialogSignInLuckyDrawResult dialogSignInLuckyDrawResult = new DialogSignInLuckyDrawResult();
            dialogSignInLuckyDrawResult.setArguments(bundle);
            dialogSignInLuckyDrawResult.show(dailySignInActivity);
            // This assignment follows the dialog being shown, so the 500 ms value is set only when
            // a result was actually displayed.
            dailySignInActivity.lotteryDelayMillis = 500;
        }
    }
}
