/*
 * Function0 supplier whose result depends on the kind fixed at construction: 0 yields a new Paint,
 * and any other value yields the KeyValueStore instance for the fixed key.
 */
package app.room.callbacks;

import android.graphics.Paint;


import storage.KeyValueStore;

public final class CirclePaintOrKeySupplier implements kotlin.jvm.functions.Function0 {
  public final int kind;

  public CirclePaintOrKeySupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    Object obj;
    switch (kind) {
      case 0:
        return new Paint();
      default:
        obj = KeyValueStore.getInstance("_ovo_");
        break;
    }
    return obj;
  }
}
