/*
 * Handler that calls onCollapse on the ViewTarget it is given.
 */
package presenter.actions;

import co.Handlers;

public final class InvokeCollapse implements Handlers.Handler2<ViewTarget> {

  @Override
  public final void invoke(ViewTarget target) {
    target.onCollapse();
  }

}
