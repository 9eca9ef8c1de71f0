/*
 * One-argument function that casts its value to Throwable, ignores it and returns Unit.
 */
package expression;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableUnitInvoker implements Function1 {
    @Override
    public final Object invoke(Object age) {
        Throwable it = (Throwable) age;
        return Unit.INSTANCE;
    }
}
