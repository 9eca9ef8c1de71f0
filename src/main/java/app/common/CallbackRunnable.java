/*
 * Runs one of two deferred actions chosen by the type given at construction. One runs a fragment's
 * lazy load and clears its pending flag. The other navigates from the splash screen to the home
 * tab, with a SplashEnterCallback bound to that activity.
 */
package app.common;

import club.dratenia.mgvoice.core.ResumeLazyFragment;
import club.dratenia.mgvoice.splash.SplashActivity;

import app.splash.ad.SplashEnterCallback;
import app.about.handlers.RouteHelper;

public final class CallbackRunnable implements Runnable {

    public final int type;
    
    public final Object target;

    public CallbackRunnable(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        // type decides what target must be. Type 0 needs a ResumeLazyFragment, and any other type
        // needs a SplashActivity.
        switch (type) {
            case 0: {
                ResumeLazyFragment mFragment = (ResumeLazyFragment) target;
                mFragment.onLazyLoad();
                // Cleared only after onLazyLoad returns, so if it throws, pendingLoad stays true.
                mFragment.pendingLoad = false;
                return;
            }
            default: {
                SplashActivity activity = (SplashActivity) target;
                // Wrong target types fail with ClassCastException before navigation.
                RouteHelper.buildPostcard("/home/tab").navigation(activity, new SplashEnterCallback(activity));
                return;
            }
        }
    }
}
