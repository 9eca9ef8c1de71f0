/*
 * Prints the stack trace of the CustomHttpException it receives instead of logging its message,
 * then returns Unit to the Kotlin caller.
 */
package family.setting.jobs;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class HttpErrorPrinter implements Function1 {
    public HttpErrorPrinter() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((CustomHttpException) obj).printStackTrace();
        return Unit.INSTANCE;
    }
}
