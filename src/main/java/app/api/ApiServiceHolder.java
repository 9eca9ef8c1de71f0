package app.api;

import app.net.ApiManager;

public final class ApiServiceHolder {
    // Kotlin callers read the fields directly, so they are set when the class is loaded.
    public static MedalApi medalApi = ApiManager.getRetrofit().create(MedalApi.class);
    public static UserApi userApi = ApiManager.getRetrofit().create(UserApi.class);

    // Services are created on first use.
    public static UserApi getUserApi() {
        if (userApi == null) {
            userApi = ApiManager.getRetrofit().create(UserApi.class);
        }
        return userApi;
    }

    public static MedalApi getMedalApi() {
        // Created on the first call like the user service; later calls return the same instance.
        if (medalApi == null) {
            medalApi = ApiManager.getRetrofit().create(MedalApi.class);
        }
        return medalApi;
    }
}
