/*
 * A no-argument function that does nothing and returns Kotlin's Unit.
 */
package app.ui.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OvoEmptyFunction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
