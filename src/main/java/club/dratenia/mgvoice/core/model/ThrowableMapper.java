package club.dratenia.mgvoice.core.model;

import kotlin.jvm.functions.Function1;

/**
 * Passes its input to AppContentHolder.mapError; any argument that is not a Throwable throws
 * ClassCastException.
 */
public final class ThrowableMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AppContentHolder.mapError((Throwable) obj);
    }
}
