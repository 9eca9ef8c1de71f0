/*
 * Calls onLevelChanged and then onLevelApplied on the ViewTarget it is given.
 */
package presenter.actions;

import co.Handlers;

public final class InvokeLevel implements Handlers.Handler2<ViewTarget> {

  @Override
  public final void invoke(ViewTarget target) {
    target.onLevelChanged();
    target.onLevelApplied();
  }

}
