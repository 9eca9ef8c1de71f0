/*
 * Builds an OkHttp client that retries on connection failure and uses 60-second connect and read
 * timeouts.
 */
package app.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements kotlin.jvm.functions.Function0<OkHttpClient> {

    @Override
    public final OkHttpClient invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Other timeouts, including write, keep OkHttp's defaults.
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        return new OkHttpClient(builder);
    }

}
