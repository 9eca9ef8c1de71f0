/*
 * Kotlin callback that receives a CustomHttpException, does nothing with it and returns Unit, so
 * the error is dropped.
 */
package app.giftview.callbacks;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DropHttpError implements Function1<CustomHttpException, Unit> {
    @Override
    public final Unit invoke(CustomHttpException obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        return Unit.INSTANCE;
    }
}
