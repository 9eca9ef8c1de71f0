package app.deeplink;

public final class RouteHolder {
    public static final rw.l_2 routes = rw.f_2.e(new RouteInitializer());
}
