/*
 * Times each OkHttp call and stores one statistics entry per request in HttpStatManager's pending
 * store, keyed by URL, except for URLs containing "app/report". When the host's DnsInfo has type
 * 2, the result also updates DnsResolver's record for that host: a 200 resets its error count, and
 * other results count failures and can evict it. Failures from the chain are caught first and
 * rethrown only after the entry is stored, so failed calls are recorded too.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import app.common.context.NetworkState;
import app.dns.DnsResolver;
import app.dns.DomainRecord;
import app.net.HttpStatManager;

import okhttp3.Interceptor;

import net.zalrorix.DnsCache;
import net.zalrorix.DnsInfo;
import net.zalrorix.DnsMemoryCache;

import java.io.IOException;
import java.util.ArrayList;

import app.common.context.AppContextHolder;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public final class NetworkStatsInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        int code;
        Throwable error;
        long currentTimeMillis = System.currentTimeMillis();
        Request request = chain.request();
        Response response = null;
        try {
            response = chain.proceed(request);
            error = null;
        } catch (Exception e) {
            // Any exception ends the call without a response. Non-IOExceptions are wrapped, with
            // the cause kept, so a single IOException type reaches the caller.
            if (!(e instanceof IOException)) {
                error = new IOException(e.getMessage(), e);
            } else {
                error = e;
            }
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (response != null) {
            code = response.code();
        } else {
            // Code 0 means no response, so a thrown call takes the failure path below.
            code = 0;
        }
        long contentLength;
        ResponseBody body;
        if (response != null && (body = response.body()) != null) {
            // contentLength can be -1 when the body size is unknown; it is stored as is.
            contentLength = body.contentLength();
        } else {
            contentLength = 0L;
        }
        HttpUrl httpUrl = request.url();
        String url = httpUrl.toString();
        String host = httpUrl.host();
        String method = request.method();
        String sign = request.headers().get("Sign");
        HttpStatManager instance = HttpStatManager.StatManagerHolder.INSTANCE;
        if (!url.contains("app/report")) {
            DnsInfo dnsInfo = DnsMemoryCache.Holder.instance.cache.get(host);
            int netType;
            // Only DnsInfo of type 2 touches the resolver records and sets netType 2; any other
            // host gets netType 1.
            if (dnsInfo != null && dnsInfo.type == 2) {
                if (code == 200) {
                    DnsCache.getInstance();
                    String dnsHost = dnsInfo.host;
                    String ip = dnsInfo.ip;
                    DomainRecord record = DnsResolver.getInstance().cache.get(dnsHost);
                    // The reset applies only while the cached record still holds the IP this call
                    // used.
                    if (record != null && ip.equals(record.ip)) {
                        record.errorCount = 0;
                    }
                } else {
                    DnsCache.getInstance();
                    String dnsHost = dnsInfo.host;
                    String ip = dnsInfo.ip;
                    DnsResolver resolver = DnsResolver.getInstance();
                    // The lookup, count and removal run together under the cache's lock.
                    synchronized (resolver.cache) {
                        DomainRecord record = resolver.cache.get(dnsHost);
                        if (record != null) {
                            Context context = AppContextHolder.context;
                            boolean available;
                            // A missing context or any error from the connectivity check counts as
                            // no network, so failures while offline never raise the count.
                            if (context != null) {
                                try {
                                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                                            .getActiveNetworkInfo();
                                    if (activeNetworkInfo != null) {
                                        available = activeNetworkInfo.isAvailable();
                                    } else {
                                        available = false;
                                    }
                                } catch (Throwable t) {
                                    available = false;
                                }
                            } else {
                                available = false;
                            }
                            // Failures only count while a network is available.
                            if (available) {
                                        record.errorCount++;
                            }
                            // Runs even when the count was not raised. The third counted failure
                            // against the same IP evicts the host, since 3 > 2.
                            if (record.errorCount > 2 && ip.equals(record.ip)) {
                                resolver.cache.remove(dnsHost);
                            }
                        }
                    }
                }
                netType = 2;
            } else {
                netType = 1;
            }
            // Takes a pooled entry when one is free, otherwise makes a new one.
            HttpStatManager.StatEntry entry = (HttpStatManager.StatEntry) HttpStatManager.StatEntry.POOL.acquire();
            if (entry == null) {
                entry = new HttpStatManager.StatEntry();
            }
            entry.url = url;
            entry.netType = netType;
            entry.errorMsg = error != null ? error.getMessage() : "";
            entry.deviceId = NetworkState.getInstance().getConnectionType();
            entry.costTime = costTime;
            entry.code = code;
            entry.startMillis = SystemClock.uptimeMillis();
            entry.bodySize = (int) contentLength;
            // baseUrl holds the HTTP method, defaulting to GET when empty.
            entry.baseUrl = TextUtils.isEmpty(method) ? "GET" : method;
            entry.sign = sign;
            instance.pending.put(url, entry);
        }
        if (error != null) {
            throw sneakyThrow(error);
        }
        return response;
    }

    // Rethrows a checked exception that the interceptor signature does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception is thrown unchanged.
        throw (T) thrown;
    }
}
