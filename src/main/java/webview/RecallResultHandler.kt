/*
 * Each hook forwards to callback when it is set. The page-start and error hooks run the base
 * WebViewClient first and then tell the callback. The two decision hooks take the callback's
 * answer and use a default when there is none.
 */
package webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.WebViewCallback
import app.webview.WebViewHolder

/**
 * Web view client of SalamWebView: hands page URLs, URL overriding, request interception and
 * load errors to the callback.
 */
class RecallResultHandler : WebViewClient() {

    var initUrl: String = ""

    var callback: WebViewCallback? = null

    var holder: WebViewHolder? = null

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callback?.onPageUrl(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // With no callback this returns false, so the WebView loads the URL itself.
        return callback?.shouldOverrideUrl(request.url.toString()) ?: false
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // A null from the callback, or no callback at all, goes to the base class, which returns
        // null so the WebView fetches the resource normally.
        return callback?.shouldInterceptRequest(view, request) ?: super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        callback?.onResourceError(error)
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        callback?.onHttpError(errorResponse)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The callback is told before super, whose default handling cancels the load through
        // handler.
        callback?.onSslError(error)
        super.onReceivedSslError(view, handler, error)
    }
}
