/*
 * RxJava error consumer that prints each throwable's stack trace to standard error.
 */
package app.nordanix.listeners;

import io.reactivex.functions.Consumer;

public final class ThrowablePrinter implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
