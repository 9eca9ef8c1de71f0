/*
 * Kotlin one-argument function that ignores its argument, calls clearCache on
 * GiftResFileUtils.INSTANCE and returns Unit; FunctionConsumer type 0 invokes it.
 */
package app.gift2;

import gift.download.GiftResFileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ErrorHandlerFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        GiftResFileUtils.INSTANCE.clearCache();
        return Unit.INSTANCE;
    }
}
