/*
 * Navigates directly to a route path with no extras, calling context or callback.
 */
package app.about.handlers;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RouteNavigator {
    public static void navigate(String path) {
        ARouter.getInstance();
        ARouter.getInstance().build(path).navigation();
    }
}
