/*
 * Kotlin function that prints a throwable's stack trace and returns Unit.
 */
package ui.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableLogger implements Function1<Throwable, Unit> {
    @Override
    public final Unit invoke(Throwable p1) {
        p1.printStackTrace();
        return Unit.INSTANCE;
    }
}
