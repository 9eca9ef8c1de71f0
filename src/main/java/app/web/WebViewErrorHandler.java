/*
 * Turns WebView failures into a single text message for the dialog activity. When a failure
 * carries no text of its own, the offline_net_desc string is used instead. Only some failures are
 * reported, as filtered in each method.
 */
package app.web;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.common.resource.ResourceHelper;
import app.webview.WebViewCallback;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.web.WebViewDialogActivity;

/**
 * Reports SSL, resource and HTTP errors to the activity through onLoadResult, with progress 0 and
 * the error flag true. The page URL and progress callbacks do nothing.
 */
public final class WebViewErrorHandler implements WebViewCallback {
    /**
     * The activity that receives every reported error. It is set once, in the constructor.
     */
    public final WebViewDialogActivity activity;

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Returning null leaves every request to the WebView's normal loading.
        return null;
    }

    public WebViewErrorHandler(WebViewDialogActivity webViewDialogActivity) {
        this.activity = webViewDialogActivity;
    }

    @Override
    public final void onSslError(SslError sslError) {
        // A null SslError is ignored. Otherwise the message is the error's toString followed
        // directly by the offline text, with no separator.
        if (sslError != null) {
            this.activity.onLoadResult(0.0d, sslError + ResourceHelper.getString2(R.string.offline_net_desc), true);
        }
    }

    @Override
    public final void onResourceError(WebResourceError webResourceError) {
        // Below API 23, resource errors are never reported, because getErrorCode and
        // getDescription only exist from that level.
        if (Build.VERSION.SDK_INT >= 23) {
            int errorCode = webResourceError != null ? webResourceError.getErrorCode() : 0;
            // Only error codes -6 and -2 are reported. A null error gives code 0 and is dropped.
            if (errorCode == -6 || errorCode == -2) {
                CharSequence description = webResourceError != null ? webResourceError.getDescription() : null;
                // An empty or missing description is replaced by the offline text. For example,
                // code -2 with the description "x" reports "-2 x".
                if (description == null || description.length() == 0) {
                    description = ResourceHelper.getString2(R.string.offline_net_desc);
                } else if (webResourceError != null) {
                    description = webResourceError.getDescription();
                }
                this.activity.onLoadResult(0.0d, (webResourceError != null ? webResourceError.getErrorCode() : 0) + " " + description, true);
            }
        }
    }

    @Override
    public final void onHttpError(WebResourceResponse webResourceResponse) {
        String str;
        // A null response counts as status 200 and is never reported. Any status above 300 is
        // reported, so 300 itself is not.
        int statusCode = webResourceResponse != null ? webResourceResponse.getStatusCode() : 200;
        if (statusCode > 300) {
            String str2 = null;
            if (webResourceResponse != null) {
                str = webResourceResponse.getReasonPhrase();
            } else {
                str = null;
            }
            // An empty reason phrase falls back to the offline text, so a 404 without a phrase
            // reports "404 " followed by that text.
            if (str == null || str.length() == 0) {
                str2 = ResourceHelper.getString2(R.string.offline_net_desc);
            } else if (webResourceResponse != null) {
                str2 = webResourceResponse.getReasonPhrase();
            }
            this.activity.onLoadResult(0.0d, (webResourceResponse != null ? webResourceResponse.getStatusCode() : 0) + " " + str2, true);
        }
    }

    @Override
    public final void onPageUrl(String url) {
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final boolean shouldOverrideUrl(String str) {
        return false;
    }
}
