/*
 * Calls onLoadStarted and then onLoadCompleted on the ViewTarget it is given.
 */
package presenter.actions;

import co.Handlers;

public final class InvokeLoad implements Handlers.Handler2<ViewTarget> {

  @Override
  public final void invoke(ViewTarget target) {
    target.onLoadStarted();
    target.onLoadCompleted();
  }

}
