/*
 * Forwards a Bitmap to a wrapped Kotlin callback and returns Unit.
 */
package app.gift4;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BitmapCallbackWrapper
    implements Function1 {
  public final Function1 callback;

  public BitmapCallbackWrapper(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object value) {
    // Null passes the cast, so the callback can receive a null Bitmap.
    Bitmap bitmap = (Bitmap) value;
    Function1 target = callback;

    target.invoke(bitmap);
    return Unit.INSTANCE;
  }
}
