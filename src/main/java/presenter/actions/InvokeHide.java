/*
 * Handler that calls onHide on the ViewTarget it is given.
 */
package presenter.actions;

import co.Handlers;

public final class InvokeHide implements Handlers.Handler2<ViewTarget> {

  @Override
  public final void invoke(ViewTarget target) {
    target.onHide();
  }

}
