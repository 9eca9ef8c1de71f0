/*
 * Lets a Kotlin Function1 be used where an RxJava Consumer is required.
 */
package app.gift4;

import io.reactivex.functions.Consumer;

public final class ForwardingConsumer
    implements Consumer {
  public final kotlin.jvm.functions.Function1 handler;

  public ForwardingConsumer(kotlin.jvm.functions.Function1 handler) {
    this.handler = handler;
  }

  @Override
  public final void accept(Object value) {



    // The function's return value is discarded.
    handler.invoke(value);
  }
}
