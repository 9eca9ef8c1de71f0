/*
 * Writes the message of the CustomHttpException it receives to Logger and returns Unit. An
 * argument of any other type fails the cast.
 */
package family.setting.jobs;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import logging.Logger;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HttpErrorMessageLogger implements Function1 {
    public HttpErrorMessageLogger() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Logger.log(((CustomHttpException) obj).getMessage(), new Object[0]);
        return Unit.INSTANCE;
    }
}
