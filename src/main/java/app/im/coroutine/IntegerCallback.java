/*
 * Casts its argument to Integer, ignores it and returns Unit; any non-Integer argument throws
 * ClassCastException.
 */
package app.im.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        return Unit.INSTANCE;
    }
}
