/*
 * Kotlin function that accepts a Throwable, takes no action and returns Unit.
 */
package app.giftview.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IgnoreThrowable implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
