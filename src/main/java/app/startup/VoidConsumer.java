/*
 * Accepts a successful Void task result and does nothing.
 */
package app.startup;

import kotlin.Unit;

public final class VoidConsumer
    implements com.google.android.gms.tasks.OnSuccessListener {
  @Override
  public final void onSuccess(Object any) {
    // A non-null argument of another type throws ClassCastException.
    Void _none = (Void) any;

    Unit unit = Unit.INSTANCE;
  }
}
