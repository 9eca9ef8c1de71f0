/*
 * Adapts a Bitmap callback to a Kotlin Function1 that returns Unit.
 */
package app.gift4;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BitmapCallbackForwarder
    implements Function1 {
  public final Function1 callback;

  public BitmapCallbackForwarder(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object bitmapAny) {
    Bitmap bitmap = (Bitmap) bitmapAny;
    Function1 target = callback;

    // The callback's own return value is discarded, and Unit is always returned.
    target.invoke(bitmap);
    return Unit.INSTANCE;
  }
}
