/*
 * Calls onGroupStarted, onGroupUpdated and onGroupFinished, in that order, on the given
 * ViewTarget.
 */
package presenter.actions;

import co.Handlers;

public final class InvokeGroupEvents implements Handlers.Handler2<ViewTarget> {

  @Override
  public final void invoke(ViewTarget target) {
    target.onGroupStarted();
    target.onGroupUpdated();
    target.onGroupFinished();
  }

}
