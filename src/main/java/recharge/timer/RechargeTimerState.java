/*
 * Shared static state for the recharge countdown; remainingMillis stays at -1 until the first
 * tick.
 */
package recharge.timer;

import androidx.lifecycle.MutableLiveData;

public final class RechargeTimerState {
    public static final MutableLiveData<Long> remainingLiveData = new MutableLiveData<>();
    public static RechargeCountDownTimer timer;
    public static long remainingMillis = -1;
}
