/*
 * Consumer that casts each value it receives to Throwable and then ignores it, so the error is
 * dropped.
 */
package app.redpacket;

import kotlin.Unit;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(final Object t) {
        final Throwable it = (Throwable) t;
        final Unit inst = Unit.INSTANCE;
    }
}
