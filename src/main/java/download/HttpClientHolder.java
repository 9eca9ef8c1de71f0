/*
 * Builds one OkHttp client with a pass-through interceptor, TLS backed by the platform's default
 * trust store, and very long timeouts; GiftDownloadTask creates the shared INSTANCE on first use.
 */
package download;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import app.network.PassThroughInterceptor;

public final class HttpClientHolder {
    /**
     * Plain static field assigned by callers, with no locking here.
     */
    public static HttpClientHolder INSTANCE;
    public final OkHttpClient client;

    public HttpClientHolder() {
        OkHttpClient httpClient = new OkHttpClient();
        OkHttpClient.Builder builder = httpClient.newBuilder();
        builder.addInterceptor(new PassThroughInterceptor());

        try {
            // Server certificates are checked against the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Only the first trust manager from the factory is used, and it is cast to
            // X509TrustManager.
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            TrustManager[] trustManagers = new TrustManager[]{trustManager};
            SSLContext sslContext = SSLContext.getInstance("TLS");
            SecureRandom secureRandom = new SecureRandom();
            sslContext.init(null, trustManagers, secureRandom);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 100000 seconds is about 27.8 hours for each of the three timeouts.
        builder.connectTimeout(100000L, TimeUnit.SECONDS);
        builder.readTimeout(100000L, TimeUnit.SECONDS);
        builder.writeTimeout(100000L, TimeUnit.SECONDS);

        client = builder.build();
    }
}
