/*
 * Handles a CustomHttpException by ignoring it: the exception is taken in, no action follows, and
 * Unit is returned.
 */
package app.giftview.callbacks;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class IgnoreHttpError implements Function1<CustomHttpException, Unit> {
    @Override
    public final Unit invoke(CustomHttpException obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        return Unit.INSTANCE;
    }
}
