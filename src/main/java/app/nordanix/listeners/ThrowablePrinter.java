package app.nordanix.listeners;

import kotlinbase.Unit;

import kotlinfunctions.Function1;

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
