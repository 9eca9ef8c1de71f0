/*
 * Kotlin callback that accepts a Throwable and discards it, returning Unit so it can be passed
 * wherever a (Throwable) -> Unit function is expected.
 */
package app.gift.pool;

import club.dratenia.mgvoice.m_message.gift.fly.IMGiftFlyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableIgnoringHandler implements Function1<Throwable, Unit> {

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Throwable th2) {
        invoke2(th2);
        return Unit.INSTANCE;
    }

    public final void invoke2(Throwable th2) {
    }
}
