/*
 * Accepts a Throwable from a small-gift call and returns Unit without acting on it.
 */
package app.gift6;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmallGiftErrorHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
