/*
 * One-argument function that casts its value to Long, ignores it and returns Unit.
 */
package expression;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongUnitInvoker implements Function1 {
    @Override
    public final Object invoke(Object age) {
        Long it = (Long) age;
        return Unit.INSTANCE;
    }
}
