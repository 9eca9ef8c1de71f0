package app.fenrilia.listeners;

import kotlin.Unit;

import rxfunctions.ValueConsumer;

/**
 * Swallows the error. Only the Throwable cast can throw.
 */
public final class IgnoreThrowableConsumer implements ValueConsumer {
    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
