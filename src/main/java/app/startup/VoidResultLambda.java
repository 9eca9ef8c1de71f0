/*
 * Returns Unit for a Void argument and has no other effect.
 */
package app.startup;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class VoidResultLambda
    implements Function1 {
  @Override
  public final Object invoke(Object it) {
    // A non-null argument that is not Void throws ClassCastException.
    Void _none = (Void) it;
    return Unit.INSTANCE;
  }
}
