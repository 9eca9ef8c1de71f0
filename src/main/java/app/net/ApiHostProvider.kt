/*
 * Resolves the base host for API requests and joins it with request paths. getApiHost reads a host
 * from KeyValueStore once and caches it in SharedState.currentUrl. The key it reads depends on
 * build type: build types 1 and 2 read the test-environment key, and all others read the
 * online-host key. buildUrl uses that host only when the app version string is non-empty and lacks
 * "release".
 */
package app.net

import app.common.context.AppContextHolder
import app.common.fragment.AppConstants
import app.common.fragment.BuildType
import app.image.StringFormatter
import storage.KeyValueStore

/**
 * Provides the base API host URL depending on build type and test environment.
 */
object ApiHostProvider {
    @JvmStatic fun getApiHost(): String {
        // A cached host skips the store lookup, so later changes to the stored keys take effect
        // only after SharedState.currentUrl is reset.
        var apiApi = SharedState.currentUrl
        if (apiApi == null) {
            val buildType = BuildType.getBuildType()
            apiApi = if (buildType == 1 || buildType == 2) {
                KeyValueStore.getInstance("").getString(
                    "key_test_environment",
                    AppConstants.Hosts.DEFAULT_HOST
                )
            } else {
                KeyValueStore.getInstance("").getString(
                    "key_online_host",
                    AppConstants.Hosts.DEFAULT_HOST
                )
            }
            SharedState.currentUrl = apiApi
        }
        return apiApi!!
    }

    /**
     * Builds a full API URL by combining base host with the provided path.
     */
    @JvmStatic fun buildUrl(path: String): String {
        val env = AppContextHolder.version
        // An empty version, or one containing "release", always gets the fixed host literal; a
        // version such as "1.0-debug" goes through getApiHost().
        return if (StringFormatter.isEmpty(env)) {
            "https://api.service.example$path"
        } else if (env.contains("release")) {
            "https://api.service.example$path"
        } else {
            getApiHost() + path
        }
    }
}
