/*
 * Callback that takes no arguments, does nothing and returns Unit on every call.
 */
package app.gift.panel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftItemCpChatInitializer implements Function0<Unit> {

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
