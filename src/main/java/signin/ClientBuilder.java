package signin;

import android.content.Context;
import android.os.Looper;

import common.ClientSettings;

public final class ClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, ClientSettings clientSettings, Object obj, com.google.android.gms.common.api.c_2.a_2 connectionCallbacks, com.google.android.gms.common.api.c_2.b_2 connectionFailedListener) {
        // obj must be an ApiServiceHolder; any other non-null type throws ClassCastException here
        ApiServiceHolder apiServiceHolder = (ApiServiceHolder) obj;
        throw null;
    }
}
