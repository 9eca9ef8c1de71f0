package recharge.timer;

import android.os.CountDownTimer;

import toast.ToastUtil;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.AppContentHolder;

/**
 * Countdown that publishes the remaining milliseconds to RechargeTimerState on each tick. When
 * time runs out, it shows a timeout toast and switches off the first-recharge config.
 */
public final class RechargeCountDownTimer extends CountDownTimer {
    public RechargeCountDownTimer(long j, long j2) {
        super(j, j2);
    }

    @Override
    public final void onTick(long j) {
        RechargeTimerState.remainingMillis = j;
        // postValue can be called from any thread; observers receive the value on the main thread.
        RechargeTimerState.remainingLiveData.postValue(Long.valueOf(j));
    }

    @Override
    public final void onFinish() {
        ToastUtil.show(R.string.recharge_time_out);
        AppContentHolder.INSTANCE.updateFirstRechargeConfig(false);
    }
}
