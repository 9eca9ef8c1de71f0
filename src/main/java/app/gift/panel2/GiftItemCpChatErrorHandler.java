/*
 * Error callback that discards the given Throwable, including null, and always returns Unit.
 */
package app.gift.panel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftItemCpChatErrorHandler implements Function1<Throwable, Unit> {

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Throwable obj) {
        return Unit.INSTANCE;
    }
}
