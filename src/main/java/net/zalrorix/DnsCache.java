/*
 * Returns cached DNS answers for hosts that match configured domains, using DnsResolver's shared
 * cache. It starts background lookups when an entry is missing or ageing. The cache map is locked
 * while an entry is read, refreshed or removed.
 */
package net.zalrorix;

import android.text.TextUtils;

import app.dns.DnsConfig;
import app.dns.DnsResolver;
import app.dns.DomainRecord;

import java.util.ArrayList;

/**
 * 缓存dns
 *
 */

public final class DnsCache {

    public static DnsCache sharedInstance;

    /**
     * Static and synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized DnsCache getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DnsCache();
        }
        return sharedInstance;
    }

    /**
     * 从内存缓存读取dns结果，快过期时刷新
     */
    public static String resolveFromCache(String host) {
        DnsResolver resolver = DnsResolver.getInstance();
        if (DnsConfig.enabled && !TextUtils.isEmpty(host)) {
            // The configured list is copied before looping. A host matches when it contains any
            // entry as a substring, and the first match alone decides the result.
            ArrayList list = new ArrayList<>(DnsConfig.hosts);
            for (Object suffix : list) {
                if (host.contains((String) suffix)) {
                    synchronized (resolver.cache) {
                        DomainRecord record = resolver.cache.get(host);
                        if (record != null) {
                            // Example: with ttl 60 and createdAt T, a background refresh starts
                            // once now passes T + 42000 ms, while the entry is still served until
                            // T + 60000 ms.
                            double now = System.currentTimeMillis();
                            double timestamp = record.createdAt;
                            // 超过ttl的70%时提前刷新
                            if (now > record.ttl * 0.7 * 1000.0 + timestamp) {
                                resolver.lookupAsync(host);
                            }
                            // Past the full ttl, the entry is removed and null is returned, even
                            // if a refresh was just started above.
                            if (System.currentTimeMillis() > record.createdAt + record.ttl * 1000) {
                                resolver.cache.remove(host);
                                return null;
                            }
                            return record.ip;
                        }
                        // A host with no cached entry starts a lookup and gets null on this call.
                        resolver.lookupAsync(host);
                    }
                    return null;
                }
            }
        }
        return null;
    }
}
