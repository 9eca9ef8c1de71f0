package app.common.resource;

import kotlinfunctions.ZeroArgFunction;
import kotlin.Unit;

public final class DismissAction implements ZeroArgFunction {
   public final GetNobleDialog dialog;

   public DismissAction(GetNobleDialog dialog) {
      this.dialog = dialog;
   }

   /**
    * The function type must return a value, so VoidResult.INSTANCE is returned after dismissing.
    */
   @Override
   public final Object invoke() {
      this.dialog.dismiss();
      return Unit.INSTANCE;
   }
}
