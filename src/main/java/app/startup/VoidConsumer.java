package app.startup;

import kotlin.Unit;

public final class VoidConsumer
    implements pp.e_2 {
  @Override
  public final void b(Object any) {
    // Only null passes this cast. Any other value throws ClassCastException.
    Void _none = (Void) any;

    Unit unit = Unit.INSTANCE;
  }
}
