package app.game;

import club.dratenia.mgvoice.common.net.CustomHttpException;

/** Passes the message of a failed request on. */
public final class HttpErrorLogger implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Any argument other than a CustomHttpException throws ClassCastException here.
        CustomHttpException it = (CustomHttpException) obj;
        logging.Logger.show(it.getMessage(), new Object[0]);
        return kotlin.Unit.INSTANCE;
    }
}
