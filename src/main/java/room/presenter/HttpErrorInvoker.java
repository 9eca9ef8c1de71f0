/*
 * One-argument function with two modes chosen by type: 0 casts its argument to Throwable, and any
 * other value casts it to CustomHttpException. Either way the value is only cast and Unit is
 * returned.
 */
package room.presenter;

import club.dratenia.mgvoice.common.net.CustomHttpException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HttpErrorInvoker implements Function1 {
    public final int type;

    public HttpErrorInvoker(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Throwable th = (Throwable) obj;
                return Unit.INSTANCE;
            default:
                CustomHttpException customHttpException = (CustomHttpException) obj;
                return Unit.INSTANCE;
        }
    }
}
