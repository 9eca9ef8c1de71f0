package app.network;

import okhttp3.Interceptor;

import xx.g0_2;
import xx.w_2;

/**
 * Pass-through interceptor that forwards the chain's request unchanged.
 */
public final class RoomApi2 implements w_2 {
    @Override
    public final g0_2 a(Interceptor.Chain chain) {
        return chain.proceed(chain.request());
    }
}
