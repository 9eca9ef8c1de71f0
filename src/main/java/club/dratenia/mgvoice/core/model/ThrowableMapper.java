package club.dratenia.mgvoice.core.model;

import ex.SingleArgFunction;

/**
 * Passes its input to AppContentHolder.mapError; any argument that is not a Throwable throws
 * ClassCastException.
 */
public final class ThrowableMapper implements SingleArgFunction {
    @Override
    public final Object invoke(Object obj) {
        return AppContentHolder.mapError((Throwable) obj);
    }
}
