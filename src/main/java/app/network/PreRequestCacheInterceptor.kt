/*
 * Serves responses that were fetched ahead of time. A request whose client_pre_request header is
 * true goes to the network, and on a 200 its body is buffered and a copy is stored under the URL.
 * A later request for the same URL without that header gets the stored copy if it is at most 8
 * seconds old. Entries are removed on lookup, so each one is served at most once.
 */
package app.network

import app.gson.TextResponseBody
import java.util.HashMap
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE

class PreRequestCacheInterceptor : Interceptor {

    /**
     * Keyed by the full URL string, query included. Every read and write goes through
     * synchronized(this).
     */
    var responseCache: HashMap<String, Response> = HashMap()
    private val cacheTime = 8 * 1000

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var isUseCacheData = false
        var cachedResponse: Response? = null
        try {
            val url = request.url.toString()
            if ("true" != request.headers["client_pre_request"]) {
                // Uses remove, not get, so the entry leaves the map even when it turns out too
                // old; a stale or already served response is never looked up again.
                val response: Response? = synchronized(this) { responseCache.remove(url) }
                // Example: a response received at 10000 ms and looked up at 17000 ms is 7000 ms
                // old and is returned. Looked up at 18500 ms it is 8500 ms old, so the network is
                // called instead.
                if (response != null && System.currentTimeMillis() - response.receivedResponseAtMillis <= cacheTime) {
                    response.newBuilder().receivedResponseAtMillis(System.currentTimeMillis())
                    isUseCacheData = true
                    cachedResponse = response
                }
            }
        } catch (e: Exception) {
            // A failure here only loses the cached copy; the request still goes to the network
            // below.
            e.printStackTrace()
        }
        if (isUseCacheData) {
            return cachedResponse!!
        }

        var response = chain.proceed(request)
        // Non-200 pre-requests and ordinary requests get the network response unchanged.
        if ("true" == request.headers["client_pre_request"]) {
            val code = response.code
            if (code == 200) {
                val receivedResponseAtMillis = response.receivedResponseAtMillis
                val sentRequestAtMillis = response.sentRequestAtMillis
                val message = response.message
                val headers = response.headers
                val protocol = response.protocol
                val requestInfo = response.request

                try {
                    //读出数据到字符串
                    val url = requestInfo.url.toString()
                    val rawBody = response.body
                    var contentType: MediaType? = null
                    var bodyData: ByteArray? = null
                    if (rawBody != null) {
                        contentType = rawBody.contentType()
                        // bytes() reads the whole body, and a body can be read only once. That is
                        // why the cached response and the returned response each get their own
                        // body over the same byte array.
                        bodyData = rawBody.bytes()
                    }
                    if (bodyData == null) {
                        bodyData = ByteArray(0)
                    }
                    val rawString =
                        if (rawBody is TextResponseBody) rawBody.text else null

                    //缓存数据
                    var newResponse = Response.Builder()
                        .request(requestInfo)
                        .headers(headers)
                        .body(ByteArrayResponseBody(rawString, contentType, bodyData))
                        .protocol(protocol)
                        .code(code)
                        .message(message)
                        .sentRequestAtMillis(sentRequestAtMillis)
                        .receivedResponseAtMillis(receivedResponseAtMillis)
                        .build()
                    synchronized(this) { responseCache[url] = newResponse }

                    newResponse = Response.Builder()
                        .request(requestInfo)
                        .headers(headers)
                        .body(ByteArrayResponseBody(rawString, contentType, bodyData))
                        .protocol(protocol)
                        .code(code)
                        .message(message)
                        .sentRequestAtMillis(sentRequestAtMillis)
                        .receivedResponseAtMillis(receivedResponseAtMillis)
                        .build()
                    response = newResponse
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If reading or caching fails, the caller gets a 504 with an empty body
                    // instead of the network response.
                    return Response.Builder()
                        .request(requestInfo)
                        .protocol(protocol)
                        .code(504)
                        .message("bad request")
                        .body(EMPTY_RESPONSE)
                        .sentRequestAtMillis(-1L)
                        .receivedResponseAtMillis(System.currentTimeMillis())
                        .build()
                }
            }
        }

        return response
    }
}
