package app.gift.panel2;

import kotlin.jvm.functions.Function0;

import app.image.DpConverter;

/**
 * Returns 19 dp converted by DpConverter.dp, recomputed on each call.
 */
public final class TipsDpSupplier implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DpConverter.dp(19.0F);
    }
}
