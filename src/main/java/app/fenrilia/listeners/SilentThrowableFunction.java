/*
 * Kotlin function that accepts a Throwable, does nothing and returns Unit.
 */
package app.fenrilia.listeners;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SilentThrowableFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
