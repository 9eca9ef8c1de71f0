/*
 * No-argument Kotlin function that does nothing and returns Unit.
 */
package app.gift8;


import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyGiftPanelAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
