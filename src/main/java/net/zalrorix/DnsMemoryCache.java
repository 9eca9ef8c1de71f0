package net.zalrorix;

public final class DnsMemoryCache {

    /**
     * Holder defers creating the single instance until it is first accessed; 80 is passed to
     * y.g_2.
     */
    public final y.g_2<String, DnsInfo> cache = new y.g_2<>(80);

    public static final class Holder {
        public static final DnsMemoryCache instance = new DnsMemoryCache();
    }
}
