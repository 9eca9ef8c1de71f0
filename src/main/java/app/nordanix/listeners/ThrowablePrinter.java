package app.nordanix.listeners;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Prints the stack trace of the Throwable passed in, and nothing else.
 */
public final class ThrowablePrinter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Throwable) obj).printStackTrace();
        return Unit.INSTANCE;
    }
}
