package app.fenrilia.listeners;

import kotlin.Unit;

import rxfunctions.ValueConsumer;

/**
 * Drops the error. Only the Throwable cast can throw.
 */
public final class SilentThrowableConsumer implements ValueConsumer {
    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
    }
}
