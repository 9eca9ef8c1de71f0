/*
 * Builds one shared OvoCallApi from ApiManager's Retrofit when the class loads.
 */
package app.ovo.stat;

import app.net.ApiManager;

public final class OvoCallApiProvider {
    public static final OvoCallApi api = ApiManager.getRetrofit().create(OvoCallApi.class);
}
