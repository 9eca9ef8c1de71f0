package app.startup;

import rw.o_2;

public final class VoidConsumer
    implements pp.e_2 {
  @Override
  public final void b(Object any) {
    // Only null passes this cast. Any other value throws ClassCastException.
    Void _none = (Void) any;

    o_2 unit = o_2.a;
  }
}
