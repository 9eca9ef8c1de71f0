/*
 * Forwards each request unchanged to the next interceptor and returns its response as is.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;

import okhttp3.Response;
import okhttp3.Interceptor;

public final class PassThroughInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
