/*
 * Intercepts WebView requests whose host contains "examplechat" and whose path contains "verify".
 * It refetches them with the app's OkHttp client, default headers, the WebView's user agent and a
 * forced network load, then returns the body as UTF-8 HTML. Every other request, and any exception
 * while fetching, falls back to the WebView's normal loading.
 */
package app.verify

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.net.ApiManager
import app.net.CommonHeaders
import android.webkit.WebViewClient
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.CacheControl
import okhttp3.Request

class VerifyWebViewClient(
    private val userAgent: String?
) : WebViewClient() {

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        try {
            // Verification pages are fetched with the app's HTTP client and headers
            if (request?.url?.host?.contains("examplechat") == true && request.url.path?.contains("verify") == true) {
                val httpRequest = Request.Builder()
                    .url(request.url.toString())
                    .headers(CommonHeaders.HeaderBuilder.defaultHeaders())
                    .header("User-Agent", userAgent!!)
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build()
                val call = ApiManager.client.newCall(httpRequest)
                // A synchronous call, which shouldInterceptRequest allows because WebView invokes
                // it off the UI thread. The Firebase wrapper also records the call for performance
                // monitoring.
                val response = FirebasePerfOkHttpClient.execute(call)
                // Only the body stream is passed on. The MIME type is fixed to HTML and the
                // response's status and headers are not copied.
                return WebResourceResponse(
                    "text/html",
                    "utf-8",
                    response.body?.byteStream()
                )
            }
        } catch (e: Exception) {
            Log.e("VerifyWebViewClient", "Failed to load verification page with app headers", e)
        }
        return super.shouldInterceptRequest(view, request)
    }
}
