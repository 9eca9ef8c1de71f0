/*
 * Function that accepts a CustomHttpException and returns Unit at once, skipping any handling of
 * the error.
 */
package app.giftview.callbacks;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SkipHttpError implements Function1<CustomHttpException, Unit> {
    @Override
    public final Unit invoke(CustomHttpException obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        return Unit.INSTANCE;
    }
}
