/*
 * Kotlin function callback that casts its argument to CustomHttpException, prints its stack trace
 * and returns Unit.
 */
package app.family4;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorLogger implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((CustomHttpException) obj).printStackTrace();
        return Unit.INSTANCE;
    }
}
