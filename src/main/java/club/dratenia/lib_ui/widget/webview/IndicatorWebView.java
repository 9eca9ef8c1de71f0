package club.dratenia.lib_ui.widget.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import club.dratenia.lib_ui.widget.webview.indicator.BaseIndicatorView;

import app.webview.WebViewCallback;

/**
 * Holds an indicator view and a SalamWebView as children. Of the lifecycle events, only destroy is
 * forwarded to the web view.
 */
public final class IndicatorWebView extends LinearLayout implements DefaultLifecycleObserver {
    public BaseIndicatorView indicatorLayout;
    public SalamWebView webView;
    public WebViewCallback webViewCallback;

    protected IndicatorWebView() {
        super(null);
    }

    public IndicatorWebView(Context context) {
        super(context);
    }

    /**
     * Despite its name, this also gives the current web view MATCH_PARENT params. It returns the
     * field unchanged, so the result is null if setSalamWebView was never called.
     */
    private final SalamWebView getWebView() {
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        SalamWebView salamWebView = webView;
        if (salamWebView != null) {
            salamWebView.setLayoutParams(params);
        }
        return getSalamWebView();
    }

    /**
     * removeAllViews means each call rebuilds the children: indicator first, then the web view.
     * setSalamWebView must come first, because addView rejects a null child.
     */
    public final void setIndicatorLayout(BaseIndicatorView indicatorLayout) {
        this.indicatorLayout = indicatorLayout;
        removeAllViews();
        addView(indicatorLayout);
        addView(this.getWebView());
    }

    /**
     * This only stores the view. It is not added as a child and no callback is wired to it until
     * setIndicatorLayout or setWebViewCallback is called afterwards.
     */
    public final void setSalamWebView(SalamWebView webView) {
        this.webView = webView;
    }

    public final void setWebViewCallback(WebViewCallback webviewCallback) {
        this.webViewCallback = webviewCallback;
        // A wrapper is installed only if a web view is already set. Otherwise the callback is
        // stored but never reaches the web view. A null argument leaves any earlier wrapper in
        // place.
        if (this.webViewCallback != null && getSalamWebView() != null) {
            SalamWebView salamWebView = this.getSalamWebView();
            salamWebView.setMWebViewCallback(
                    new IndicatorWebView.WebViewCallbackWrapper(webviewCallback));
        }
    }

    public final BaseIndicatorView getIndicatorLayout() {
        return indicatorLayout;
    }

    public final SalamWebView getSalamWebView() {
        return webView;
    }

    public final WebViewCallback getWebViewCallback() {
        return webViewCallback;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        SalamWebView salamWebView = webView;
        if (salamWebView != null) {
            salamWebView.onDestroy(owner);
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    /**
     * Passes every event through to the callback captured at construction. Only progress is also
     * shown on the indicator.
     */
    public final class WebViewCallbackWrapper implements WebViewCallback {
        public final WebViewCallback callback;

        @Override
        public void onReceivedSslError(
                WebView webview, SslErrorHandler handler, SslError error) {
            callback.onReceivedSslError(webview, handler, error);
        }

        @Override
        public void onPageStarted(
                WebView webView, String url, Bitmap favicon) {
            callback.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            callback.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(
                WebView webView, WebResourceRequest request) {
            return callback.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public boolean shouldOverrideUrlLoadingUrl(WebView webView, String url) {
            return callback.shouldOverrideUrlLoadingUrl(webView, url);
        }

        @Override
        public void onReceivedError(
                WebView webView,
                WebResourceRequest request,
                WebResourceError error) {
            callback.onReceivedError(webView, request, error);
        }

        @Override
        public void onReceivedHttpError(
                WebView webView,
                WebResourceRequest request,
                WebResourceResponse errorResponse) {
            callback.onReceivedHttpError(webView, request, errorResponse);
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // Progress 0 and 1–10 leave the indicator unchanged. 11–94 and every other value,
            // including 95 and up and negatives, are pushed to the indicator.
            if (progress != 0) {
                if (progress >= 1 && progress < 11) {
                    IndicatorWebView.this.getIndicatorLayout();
                } else if (progress >= 11 && progress < 95) {
                    BaseIndicatorView indicatorLayout = IndicatorWebView.this.getIndicatorLayout();
                    if (indicatorLayout != null) {
                        indicatorLayout.setProgress(progress);
                    }
                } else {
                    BaseIndicatorView indicatorLayout = IndicatorWebView.this.getIndicatorLayout();
                    if (indicatorLayout != null) {
                        indicatorLayout.setProgress(progress);
                    }
                    IndicatorWebView.this.getIndicatorLayout();
                }
            } else {
                IndicatorWebView.this.getIndicatorLayout();
            }
            // Progress goes to the outer view's current callback, read on each event. This can
            // differ from the captured callback if setWebViewCallback was called again.
            WebViewCallback webViewCallback = IndicatorWebView.this.getWebViewCallback();
            if (webViewCallback != null) {
                webViewCallback.onProgressChanged(webView, progress);
            }
        }

        @Override
        public void onLoadResource(WebView webView, String url) {
            callback.onLoadResource(webView, url);
        }

        @Override
        public void onPageCommitVisible(WebView webView, String url) {
            callback.onPageCommitVisible(webView, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(
                WebView webView, WebResourceRequest request) {
            return callback.shouldInterceptRequest(webView, request);
        }

        @Override
        public Boolean onJsBeforeUnload(
                WebView webView,
                String url,
                String message,
                JsResult result) {
            return callback.onJsBeforeUnload(webView, url, message, result);
        }

        @Override
        public boolean onJsAlert(
                WebView view,
                String url,
                String message,
                JsResult result) {
            return callback.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(
                WebView view,
                String url,
                String message,
                JsResult result) {
            return callback.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(
                WebView view,
                String url,
                String message,
                String defaultValue,
                JsPromptResult result) {
            return callback.onJsPrompt(view, url, message, defaultValue, result);
        }

        public WebViewCallbackWrapper(WebViewCallback webviewCallback) {
            callback = webviewCallback;
        }
    }
}
