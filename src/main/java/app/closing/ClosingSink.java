/*
 * Offers a shared observer whose add, change and remove callbacks do nothing, and a static helper
 * that closes a resource without hiding an earlier failure.
 */
package app.closing;

import errors.Throwables;

import observe.EntryObserver;

import java.io.Closeable;

public final class ClosingSink implements EntryObserver {
    public static final ClosingSink INSTANCE = new ClosingSink();

    // Closes the resource; a failure while closing is added as suppressed to an earlier cause.
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no earlier cause, a failure from close reaches the outer catch and is
                // rethrown unchanged, checked or not.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                    return;
                } catch (Throwable closeFailure) {
                    // The close failure is swallowed here, so only the original cause is left for
                    // the caller to throw.
                    Throwables.addSuppressed(cause, closeFailure);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onAdded(Object obj) {
    }

    @Override
    public final void onChanged(Object obj) {
    }

    @Override
    public final void onRemoved(Object obj) {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
