/*
 * RxJava Consumer that casts its value to Long and then ignores it.
 */
package expression;

import kotlin.Unit;

public final class LongUnitConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object age) {
        Long it = (Long) age;
        Unit unit = Unit.INSTANCE;
    }
}
