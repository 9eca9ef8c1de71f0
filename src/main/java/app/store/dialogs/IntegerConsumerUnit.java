/*
 * Takes an Integer and ignores it; unboxing throws NullPointerException on null.
 */
package app.store.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerConsumerUnit implements Function1<Integer, Unit> {
    @Override
    public final Unit invoke(Integer obj) {
        obj.intValue();
        return Unit.INSTANCE;
    }
}
