/*
 * Lets a NormalGiftLoadHandler be used where an RxJava Consumer is required.
 */
package app.gift4;

import io.reactivex.functions.Consumer;

public final class NormalGiftConsumer
    implements Consumer {
  public final NormalGiftLoadHandler handler;

  public NormalGiftConsumer(NormalGiftLoadHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void accept(Object value) {



    // The handler casts the value to Throwable, so a value that is neither null nor a Throwable
    // throws ClassCastException.
    handler.invoke(value);
  }
}
