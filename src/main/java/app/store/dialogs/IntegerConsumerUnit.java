package app.store.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes an Integer argument, ignores its value and returns Unit.
 */
public final class IntegerConsumerUnit implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return Unit.INSTANCE;
    }
}
