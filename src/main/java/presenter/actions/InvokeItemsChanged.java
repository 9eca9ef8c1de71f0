/*
 * Keeps a list of items passed at construction; invoking it calls onItemsChanged on the given
 * ViewTarget.
 */
package presenter.actions;

import co.Handlers;

import java.util.List;

public final class InvokeItemsChanged implements Handlers.Handler2<ViewTarget> {

  public final List items;

  public InvokeItemsChanged(ViewTarget.TargetBuilder builder, List items) {
    this.items = items;
  }

  @Override
  public final void invoke(ViewTarget target) {
    target.onItemsChanged();
  }

}
