package app.api;

import app.net.ApiManager;

public final class ApiServiceHolder {
    public static MedalApi medalApi;
    public static UserApi userApi;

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
