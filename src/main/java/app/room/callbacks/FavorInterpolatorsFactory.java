/*
 * Function0 that returns a new array of four separate LinearInterpolator instances, typed as
 * TimeInterpolator, on every call.
 */
package app.room.callbacks;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class FavorInterpolatorsFactory implements kotlin.jvm.functions.Function0 {
  public final Object invoke() {
    return new TimeInterpolator[]{new LinearInterpolator(), new LinearInterpolator(), new LinearInterpolator(), new LinearInterpolator()};
  }
}
