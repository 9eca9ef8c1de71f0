package app.startup;

import rw.o_2;

public final class VoidConsumer
    implements com.google.android.gms.tasks.OnSuccessListener {
  @Override
  public final void onSuccess(Object any) {
    // Only null passes this cast. Any other value throws ClassCastException.
    Void _none = (Void) any;

    o_2 unit = o_2.a;
  }
}
