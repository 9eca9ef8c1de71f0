/*
 * Reacts to login state changes. A logged-in user starts the sign coroutine once, guarded by a
 * shared flag. A logout clears the sign config, cancels the recharge countdown and empties the
 * recharge cache.
 */
package app.sign;

import android.os.CountDownTimer;

import app.billing2.RechargeInfoCache;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.sign.SignManager;

import kotlin.jvm.functions.Function1;

import recharge.timer.RechargeTimerState;

import kotlin.Unit;

public final class UserChangeHandler
    implements Function1 {
  @Override
  public final Object invoke(Object it) {
    SignManager controller =
        SignManager.INSTANCE;
    User user = ((User) it);

    if (user != null) {
      // The flag prevents a second coroutine when several non-null users arrive in a row.
      if (!SignManager.isSignInProgress) {

        controller.getClass();

        SignManager.startSignCoroutine();
        // The flag is set after the start call, so an exception from startSignCoroutine leaves it
        // false.
        SignManager.isSignInProgress = true;
      }
    } else {
      // logged out: reset sign state and the recharge countdown
      SignManager.aggrConfig = null;
      SignManager.isSignInProgress = false;


      CountDownTimer timer = RechargeTimerState.timer;
      if (timer != null) {
        timer.cancel();
      }

      RechargeTimerState.timer = null;
      // -1 is stored as the remaining time, while observers of the live data receive 0.
      RechargeTimerState.remainingMillis = -1L;

      RechargeTimerState.remainingLiveData.postValue(0L);


      RechargeInfoCache.rechargeInfoMap.clear();
    }
    return Unit.INSTANCE;
  }
}
