/*
 * Turns any download failure into a null result for the wrapped callback.
 */
package app.gift4;

import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView;
import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView.AnimFetchResource;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ErrorIgnoringCallback
    implements Function1 {
  public final Function1 callback;

  /**
   * Only the callback is kept; the view, resource and url arguments are not stored.
   */
  public ErrorIgnoringCallback(AbsAlphaVideoGiftView $this$downloadFile,
      AnimFetchResource resource, String url,
      Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object throwable) {
    Throwable error = (Throwable) throwable;
    // The Throwable is discarded, so the callback cannot tell a failure from a null result.
    callback.invoke(null);
    return Unit.INSTANCE;
  }
}
