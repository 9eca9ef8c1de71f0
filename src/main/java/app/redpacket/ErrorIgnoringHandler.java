/*
 * One-argument Kotlin function that casts its argument to Throwable and returns Unit, so the error
 * is discarded.
 */
package app.redpacket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorIgnoringHandler implements Function1 {
    @Override
    public final Object invoke(final Object t) {
        final Throwable it = (Throwable) t;
        return Unit.INSTANCE;
    }
}
