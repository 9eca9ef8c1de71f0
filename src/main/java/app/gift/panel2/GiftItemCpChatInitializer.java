package app.gift.panel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Does nothing on invoke and always returns Unit.
 */
public final class GiftItemCpChatInitializer implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
