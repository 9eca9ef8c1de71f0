/*
 * buildPostcard returns an unsent Postcard, so callers add extras and call navigation themselves.
 * postEvent wraps a message and its arguments in an ArgsToastRunnable and posts it on EventBus.
 */
package app.about.handlers;

import com.alibaba.android.arouter.facade.Postcard;

import app.image.EventBus;

import app.util3.ArgsToastRunnable;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RouteHelper {
    public static Postcard buildPostcard(String path) {
        ARouter.getInstance();
        return ARouter.getInstance().build(path);
    }

    public static void postEvent(String message, Object... args) {
        EventBus.post(new ArgsToastRunnable(message, args));
    }
}
