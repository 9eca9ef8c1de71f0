package app.room.dialog2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Returns Unit without doing anything else.
 */
public final class UnitResultProvider implements Function0 {
    /**
     * A no-op for places that need a Function0 returning Unit.
     */
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
