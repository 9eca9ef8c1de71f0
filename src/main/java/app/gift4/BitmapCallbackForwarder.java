package app.gift4;

import android.graphics.Bitmap;

import ex.l_2;

import kotlin.Unit;

public final class BitmapCallbackForwarder
    implements l_2 {
  public final l_2 callback;

  public BitmapCallbackForwarder(l_2 callback) {
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object bitmapAny) {
    // A non-Bitmap value throws ClassCastException. A null value is forwarded as null.
    Bitmap bitmap = (Bitmap) bitmapAny;
    l_2 target = callback;

    target.invoke(bitmap);
    return Unit.INSTANCE;
  }
}
