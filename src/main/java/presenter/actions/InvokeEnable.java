/*
 * Calls onEnable and then onStatusChanged on the ViewTarget it is given.
 */
package presenter.actions;

import co.Handlers;

public final class InvokeEnable implements Handlers.Handler2<ViewTarget> {

  @Override
  public final void invoke(ViewTarget target) {
    target.onEnable();
    target.onStatusChanged();
  }

}
