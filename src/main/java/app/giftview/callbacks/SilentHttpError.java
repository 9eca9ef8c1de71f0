package app.giftview.callbacks;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Ignores the error. The argument must still be a CustomHttpException.
 */
public final class SilentHttpError implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        return Unit.INSTANCE;
    }
}
