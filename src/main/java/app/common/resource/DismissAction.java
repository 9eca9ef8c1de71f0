/*
 * Wraps a GetNobleDialog as a Kotlin Function0 that dismisses it when invoked and returns Unit.
 */
package app.common.resource;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DismissAction implements Function0<Unit> {
   public final GetNobleDialog dialog;

   public DismissAction(GetNobleDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final Unit invoke() {
      this.dialog.dismiss();
      return Unit.INSTANCE;
   }
}
