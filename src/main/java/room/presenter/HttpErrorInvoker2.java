/*
 * One-argument function that casts its value to CustomHttpException, ignores it and returns Unit.
 */
package room.presenter;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HttpErrorInvoker2 implements Function1 {
    @Override
    public final Object invoke(Object age) {
        CustomHttpException it = (CustomHttpException) age;
        return Unit.INSTANCE;
    }
}
