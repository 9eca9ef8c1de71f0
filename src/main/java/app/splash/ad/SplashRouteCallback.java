/*
 * Router navigation callback that closes the splash activity in onArrival. Other callback events
 * fall back to the base class.
 */
package app.splash.ad;

import club.dratenia.mgvoice.splash.SplashActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public final class SplashRouteCallback extends NavCallback {
    public final SplashActivity activity;

    public SplashRouteCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onArrival(Postcard postcard) {
        this.activity.finish();
    }
}
