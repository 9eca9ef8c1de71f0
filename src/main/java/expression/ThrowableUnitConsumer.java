/*
 * RxJava Consumer that casts the received value to Throwable and does nothing further with it.
 */
package expression;

import kotlin.Unit;

public final class ThrowableUnitConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object age) {
        Throwable it = (Throwable) age;
        Unit unit = Unit.INSTANCE;
    }
}
