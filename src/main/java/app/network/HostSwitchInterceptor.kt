/*
 * Sends requests to a configurable server. Unless a request has a non-empty DataLink header, its
 * scheme, host and port are replaced with those of the current base URL, while its path and query
 * stay the same. The base URL is read once from SharedState or preferences and then kept in
 * SharedState. If it does not parse, the request goes out unchanged.
 */
package app.network

import app.common.fragment.AppConstants
import app.common.fragment.BuildType
import app.net.SharedState
import com.blankj.utilcode.util.SPUtils
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

//验证地址是否正确,有兜底地址
class HostSwitchInterceptor : Interceptor {
    @Volatile
    private var cachedUrl: HttpUrl? = null
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // A missing or empty DataLink header means the host is replaced.
        val isReplaceHost =
            originalRequest.headers["DataLink"].isNullOrEmpty()
        val newRequest = if (isReplaceHost) {
            var originalUrl: String? = SharedState.currentUrl
            if (originalUrl == null) {
                // Runs only while SharedState has no URL. Build type 1 or 2 reads the test
                // environment key and any other type reads the online host key; both fall back to
                // DEFAULT_HOST.
                originalUrl = when (BuildType.getBuildType()) {
                    1, 2 -> SPUtils.getInstance("").getString(
                        "key_test_environment",
                        AppConstants.Hosts.DEFAULT_HOST
                    )

                    else -> SPUtils.getInstance("").getString(
                        "key_online_host",
                        AppConstants.Hosts.DEFAULT_HOST
                    )
                }
                SharedState.currentUrl = originalUrl
            }
            // The URL is parsed again on each call, so a malformed stored value gives null here
            // instead of an exception.
            cachedUrl = try {
                originalUrl!!.toHttpUrl()
            } catch (e: IllegalArgumentException) {
                null
            }
            val hostUrl = cachedUrl
            if (hostUrl != null) {
                val newUrl: HttpUrl = originalRequest.url
                    .newBuilder()
                    .scheme(hostUrl.scheme)
                    .host(hostUrl.toUrl().host)
                    .port(hostUrl.port)
                    .build()
                val rb: Request.Builder = originalRequest.newBuilder()
                rb.url(newUrl)
                rb.build()
            } else {
                originalRequest
            }
        } else {
            originalRequest
        }

        return chain.proceed(newRequest)
    }

}
