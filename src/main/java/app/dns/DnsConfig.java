/*
 * Static resolver settings: a host list with one entry, an enabled flag, and a record lifetime of
 * 5 * 60 = 300 seconds.
 */
package app.dns;

import java.util.ArrayList;

public final class DnsConfig {
    public static final ArrayList hosts;
    public static final boolean enabled = true;
    public static final int ttlSeconds = 5 * 60;

    public DnsConfig() {
    }

    static {
        hosts = new ArrayList();
        hosts.add("service.example");
    }
}
