package app.network;

import dy.g_2;

import xx.g0_2;
import xx.w_2;

/**
 * Pass-through interceptor that forwards the chain's request unchanged.
 */
public final class RoomApi2 implements w_2 {
    @Override
    public final g0_2 a(g_2 chain) {
        return chain.b(chain.e);
    }
}
