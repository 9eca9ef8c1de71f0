/*
 * ParamHandler whose invoke does nothing with the target or sink.
 */
package presenter.actions;

import co.Handlers;
import co.Sink;

public final class NoOpHandler implements Handlers.ParamHandler<ViewTarget> {

  @Override
  public final void invoke(ViewTarget target, Sink sink) {
  }

}
