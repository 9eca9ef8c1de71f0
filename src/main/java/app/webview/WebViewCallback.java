/*
 * Declares the callbacks a web view host implements: SSL, HTTP and resource error reports, page
 * URL and progress updates, and hooks to supply a response or take over URL loading.
 */
package app.webview;

import android.net.http.SslError;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebViewCallback {
    void onSslError(SslError error);

    void onHttpError(WebResourceResponse resp);

    void onPageUrl(String url);

    void onProgress(int newProgress);

    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    void onResourceError(WebResourceError error);

    boolean shouldOverrideUrl(String url);
}
