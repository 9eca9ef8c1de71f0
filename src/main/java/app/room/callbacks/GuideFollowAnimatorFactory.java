/*
 * Function0 that builds a ValueAnimator counting integers from 1000 down to 0 over ten seconds,
 * created anew on each call.
 */
package app.room.callbacks;

import android.animation.ValueAnimator;

public final class GuideFollowAnimatorFactory implements kotlin.jvm.functions.Function0 {
  public final Object invoke() {
    return ValueAnimator.ofInt(new int[]{1000, 0}).setDuration(10000L);
  }
}
