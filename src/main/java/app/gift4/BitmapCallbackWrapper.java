package app.gift4;

import android.graphics.Bitmap;

import ex.l_2;

import kotlin.Unit;

public final class BitmapCallbackWrapper
    implements l_2 {
  public final l_2 callback;

  public BitmapCallbackWrapper(l_2 callback) {
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object value) {
    // A non-Bitmap value throws ClassCastException. A null value reaches the callback as null.
    Bitmap bitmap = (Bitmap) value;
    l_2 target = callback;

    target.invoke(bitmap);
    return Unit.INSTANCE;
  }
}
