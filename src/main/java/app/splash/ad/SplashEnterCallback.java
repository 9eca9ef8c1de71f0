/*
 * Router navigation callback that finishes the splash activity when the route arrives. It has no
 * other overrides.
 */
package app.splash.ad;

import club.dratenia.mgvoice.splash.SplashActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public final class SplashEnterCallback extends NavCallback {
    public final SplashActivity activity;

    public SplashEnterCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onArrival(Postcard postcard) {
        this.activity.finish();
    }
}
