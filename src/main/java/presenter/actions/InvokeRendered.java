/*
 * Keeps an argument passed at construction; invoking it calls onRendered on the given ViewTarget.
 */
package presenter.actions;

import co.Handlers;

public final class InvokeRendered implements Handlers.Handler2<ViewTarget> {

  public final Object argument;

  public InvokeRendered(ViewTarget.TargetBuilder builder, Object argument, long input2) {
    this.argument = argument;
  }

  @Override
  public final void invoke(ViewTarget target) {
    target.onRendered();
  }

}
