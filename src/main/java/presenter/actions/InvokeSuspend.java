/*
 * Calls onSuspend and then onStatusChanged on the ViewTarget it is given.
 */
package presenter.actions;

import co.Handlers;

public final class InvokeSuspend implements Handlers.Handler2<ViewTarget> {

  @Override
  public final void invoke(ViewTarget target) {
    target.onSuspend();
    target.onStatusChanged();
  }

}
