/*
 * Caches one Retrofit-created ReportApi, which is built on the first call.
 */
package report.api;

import app.net.ApiManager;

public final class ReportApiHolder {
    public static ReportApi sApi;

    /**
     * Synchronized on the class so concurrent first calls create the proxy only once.
     */
    public static synchronized ReportApi getApi() {
        if (null == sApi) {
            sApi = ApiManager.getRetrofit().create(ReportApi.class);
        }

        return sApi;
    }
}
