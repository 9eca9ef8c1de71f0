package permhelper;

import permhost.HostBuilder;
import permhost.HostHolder;

/**
 * Wraps a request's host and gives it the holder the request is started from.
 */
public final class PermissionHelper {
    private final HostBuilder host;

    public PermissionHelper(HostBuilder host) {
        this.host = host;
        host.holder = new HostHolder(host.activity);
    }

    public HostBuilder getHost() {
        return host;
    }
}
