package recharge.timer;

import androidx.lifecycle.i0_2;

public final class RechargeTimerState {
    public static final i0_2<Long> remainingLiveData = new i0_2<>();
    public static RechargeCountDownTimer timer;
    /**
     * Holds -1 until the first tick is recorded.
     */
    public static long remainingMillis = -1;
}
