/*
 * Function that posts a CallbackRunnable, built from the splash activity and the argument 2, to
 * the activity's decor view. The runnable runs later on the main thread, and invoke returns Unit.
 */
package app.splash.ad;

import club.dratenia.mgvoice.splash.SplashActivity;

import app.common.CallbackRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashWindowPostInvoker implements Function0<Unit> {
    public final SplashActivity activity;

    public SplashWindowPostInvoker(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final Unit invoke() {
        this.activity.getWindow().getDecorView().post(new CallbackRunnable(this.activity, 2));
        return Unit.INSTANCE;
    }
}
