/*
 * Kotlin no-argument function that does nothing and returns Unit.
 */
package app.store.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitProvider implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
