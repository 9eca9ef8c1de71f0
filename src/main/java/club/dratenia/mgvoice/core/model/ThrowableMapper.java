package club.dratenia.mgvoice.core.model;

import kotlin.jvm.functions.Function1;

/**
 * Prints its input; any argument that is not a Throwable throws
 * ClassCastException.
 */
public final class ThrowableMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The error is only printed, as AppContentHolder's product query does.
        ((Throwable) obj).printStackTrace();
        return kotlin.Unit.INSTANCE;
    }
}
