/*
 * Function0 factory that returns a fresh, unconfigured Paint on every invoke call.
 */
package app.room.callbacks;

import android.graphics.Paint;

public final class CirclePaintFactory implements kotlin.jvm.functions.Function0 {
  public final Object invoke() {
    return new Paint();
  }
}
