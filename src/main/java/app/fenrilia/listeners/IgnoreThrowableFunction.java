/*
 * Kotlin one-argument function that takes a Throwable, ignores it and returns Unit.
 */
package app.fenrilia.listeners;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IgnoreThrowableFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
