/*
 * Keeps a Settings2 passed at construction; invoking it calls onConfigChanged and then
 * onConfigApplied on the given ViewTarget, in that order.
 */
package presenter.actions;

import co.Handlers;

import eo.Settings2;

public final class InvokeConfigChange implements Handlers.Handler2<ViewTarget> {

  public final Settings2 config;

  public InvokeConfigChange(ViewTarget.TargetBuilder builder, Settings2 config) {
    this.config = config;
  }

  @Override
  public final void invoke(ViewTarget target) {
    target.onConfigChanged();
    int value = config.value;
    target.onConfigApplied();
  }

}
