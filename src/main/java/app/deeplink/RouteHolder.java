/*
 * Holds the route interceptor list, built by RouteInitializer on first access.
 */
package app.deeplink;

public final class RouteHolder {
    public static final kotlin.Lazy routes = kotlin.LazyKt.lazy(new RouteInitializer());
}
