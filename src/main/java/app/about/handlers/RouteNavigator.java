package app.about.handlers;

import router.ArouterNavigator;

public final class RouteNavigator {
    /**
     * Builds and starts a route with no extras attached.
     */
    public static void navigate(String path) {
        ArouterNavigator.getInstance();
        ArouterNavigator.build(path).navigation();
    }
}
