/*
 * Error handler in the form of a one-argument function: it holds the coroutine scope given at
 * construction and, when invoked, casts its argument to CustomHttpException and returns Unit.
 */
package room.presenter;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class HttpErrorInvoker3 implements Function1 {
    public final CoroutineScope owner;

    public HttpErrorInvoker3(CoroutineScope coroutineScope, String str, String str2, String str3, String str4) {
        this.owner = coroutineScope;
    }

    @Override
    public final Object invoke(Object age) {
        CustomHttpException it = (CustomHttpException) age;
        return Unit.INSTANCE;
    }
}
