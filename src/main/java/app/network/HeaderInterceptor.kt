package app.network

import app.net.CommonHeaders
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the common headers (uid, token, device, locale ...) on every request.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = CommonHeaders.HeaderBuilder.addHeaders(request.headers)
        return chain.proceed(request.newBuilder().headers(headers).build())
    }
}
