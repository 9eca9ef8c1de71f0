/*
 * Handler that calls onShuffle on the ViewTarget it is given.
 */
package presenter.actions;

import co.Handlers;

public final class InvokeShuffle implements Handlers.Handler2<ViewTarget> {

  @Override
  public final void invoke(ViewTarget target) {
    target.onShuffle();
  }

}
