/*
 * Returns Unit and has no side effects, so passing it where a callback is required adds no
 * behavior.
 */
package app.allenix.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Function0 callback that does nothing. */
public final class GoldWheelNoopAction implements Function0<Unit> {

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
