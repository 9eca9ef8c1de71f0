package app.giftview.callbacks;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlinbase.Unit;

import kotlinfunctions.Function1;

/**
 * Swallows the error. Only the CustomHttpException cast can throw.
 */
public final class DropHttpError implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        return Unit.INSTANCE;
    }
}
