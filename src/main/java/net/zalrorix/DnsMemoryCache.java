package net.zalrorix;

public final class DnsMemoryCache {

    /**
     * Holder defers creating the single instance until it is first accessed; 80 is passed to
     * androidx.collection.LruCache.
     */
    public final androidx.collection.LruCache<String, DnsInfo> cache = new androidx.collection.LruCache<>(80);

    public static final class Holder {
        public static final DnsMemoryCache instance = new DnsMemoryCache();
    }
}
