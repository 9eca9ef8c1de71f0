/*
 * Sign-in client builder for Play services. buildClient receives the API options object and casts
 * it to ApiServiceHolder, so options of any other type throw ClassCastException.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import common.ClientSettings;

public final class ClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        ApiServiceHolder apiServiceHolder = (ApiServiceHolder) obj;
        throw null;
    }
}
