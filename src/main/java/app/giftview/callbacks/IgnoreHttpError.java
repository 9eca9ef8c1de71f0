package app.giftview.callbacks;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Drops the error. The cast only checks that it is a CustomHttpException.
 */
public final class IgnoreHttpError implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        return Unit.INSTANCE;
    }
}
