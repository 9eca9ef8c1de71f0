/*
 * Kotlin function that accepts a Throwable and returns Unit without acting on it.
 */
package app.fenrilia.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PkErrorHandler implements Function1 {
    public PkErrorHandler() {}

    @Override
    public final Object invoke(Object error) {
        Throwable throwable = (Throwable) error;
        return Unit.INSTANCE;
    }
}
