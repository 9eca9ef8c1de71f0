/*
 * Calls onRepeat and then onStateSync on the ViewTarget it is given.
 */
package presenter.actions;

import co.Handlers;

public final class InvokeRepeat implements Handlers.Handler2<ViewTarget> {

  @Override
  public final void invoke(ViewTarget target) {
    target.onRepeat();
    target.onStateSync();
  }

}
