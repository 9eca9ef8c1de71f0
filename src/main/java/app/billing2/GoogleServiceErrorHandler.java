/*
 * Callback that ignores its argument and reports a payment failure to the stored listener, with
 * code 0 and the text of the check_google_play_and_retry string resource.
 */
package app.billing2;

import app.common.context.AppContextHolder;

public final class GoogleServiceErrorHandler implements kotlin.jvm.functions.Function1 {


    public final PurchaseFlowLauncher.PayListener retryCallback;


    public GoogleServiceErrorHandler(PurchaseFlowLauncher.PayListener payListener) {

        this.retryCallback = payListener;
    }

    @Override
    public final Object invoke(Object obj) {

        // AppContextHolder.context must be set before invoke runs.
        String string = AppContextHolder.context.getString(club.dratenia.mgvoice.R.string.check_google_play_and_retry);
        this.retryCallback.onPayFailed(0, string);
        return kotlin.Unit.INSTANCE;
    }
}
