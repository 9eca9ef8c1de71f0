/*
 * Handler that calls onMute on the ViewTarget it is given.
 */
package presenter.actions;

import co.Handlers;

public final class InvokeMute implements Handlers.Handler2<ViewTarget> {

  @Override
  public final void invoke(ViewTarget target) {
    target.onMute();
  }

}
