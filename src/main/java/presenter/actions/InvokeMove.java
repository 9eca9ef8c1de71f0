/*
 * Calls onMoveStarted, onMove and onMoveEnded, in turn, on the given ViewTarget.
 */
package presenter.actions;

import co.Handlers;

public final class InvokeMove implements Handlers.Handler2<ViewTarget> {

  @Override
  public final void invoke(ViewTarget target) {
    target.onMoveStarted();
    target.onMove();
    target.onMoveEnded();
  }

}
