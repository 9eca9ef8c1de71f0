package app.common.fragment;

import android.content.Context;

import app.common.context.AppContextHolder;

public interface AppConstants {
    /**
     * Both branches are 180000, so the timeout is 180 seconds whether or not a context is set.
     */
    public static final long timeoutMillis = ((AppContextHolder.context instanceof Context) ? 180000 : 180000);
    public static final int maxRetries = 10;

    public interface ApiUrls {
        /**
         * Computed once when ApiUrls is initialized, so a later channel change does not alter it.
         */
        public static final String baseUrl = resolveBaseUrl();

        // 1 = debug build, 2 = preview build, anything else = release build.
        static String resolveBaseUrl() {
            int buildType = BuildType.getBuildType();
            return buildType != 1 ? buildType != 2 ? "https://api.voiceapp.example" : "https://api-test1.voiceapp.example" : "http://testapp.mediahost.example";
        }
    }

    public interface Hosts {
        // The host used while none is stored for the build type.
        public static final String DEFAULT_HOST = ApiUrls.baseUrl;
    }
}
