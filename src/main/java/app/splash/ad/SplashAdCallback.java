/*
 * Router navigation callback that finishes the splash activity once the target route reports
 * arrival. Other callback events keep the base class behavior.
 */
package app.splash.ad;

import club.dratenia.mgvoice.splash.SplashActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public final class SplashAdCallback extends NavCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onArrival(Postcard postcard) {
        this.activity.finish();
    }
}
