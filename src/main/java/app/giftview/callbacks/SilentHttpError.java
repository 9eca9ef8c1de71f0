/*
 * Error handler for CustomHttpException that returns Unit without logging, showing or rethrowing
 * anything, so failures pass silently.
 */
package app.giftview.callbacks;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SilentHttpError implements Function1<CustomHttpException, Unit> {
    @Override
    public final Unit invoke(CustomHttpException obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        return Unit.INSTANCE;
    }
}
