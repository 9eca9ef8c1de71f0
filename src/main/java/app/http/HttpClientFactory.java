package app.http;

import java.util.concurrent.TimeUnit;

import xx.z_2;

/**
 * Builds a new client on every call. Two builder timeouts are each set to 60 seconds.
 */
public final class HttpClientFactory implements kotlin.jvm.functions.Function0<z_2> {

    @Override
    public final z_2 invoke() {
        z_2.a_2 builder = new z_2.a_2();
        builder.f = true;
        builder.d(60L, TimeUnit.SECONDS);
        builder.f(60L, TimeUnit.SECONDS);
        return new z_2(builder);
    }

}
