/*
 * Reports page load timing for ImmersiveWebActivity. A progress of 100 and a resource error both
 * clear the activity's report-on-destroy flag. While activity.isImmersive is true, they also
 * report the start time against the path parsed from the url, with status 200 for completion or -1
 * for an error. Then they set isImmersive to false, so only the first such event is reported. The
 * other callbacks return false or null.
 */
package club.dratenia.mgvoice.web;

import android.net.http.SslError;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import account.api.NetworkHelper;

import app.stat.InstrumentStat;

import app.webview.WebViewCallback;

public final class WebActivityCallback implements WebViewCallback {

    public final ImmersiveWebActivity activity;

    public WebActivityCallback(ImmersiveWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(int i) {
        // Progress values below 100 do nothing here.
        if (i == 100) {
            activity.setReportOnDestroy(false);
            final long curTime = activity.getStartTime();
            final boolean isUrl = activity.isImmersive;
            if (isUrl) {
                final String urlCopy = activity.url;
                if (urlCopy != null) {
                    final String path = NetworkHelper.parsePath(urlCopy);
                    if (path != null)  {
                        InstrumentStat.INSTANCE.reportWebLoadTime(200, curTime, path);
                    }
                }
                // Cleared even when the url or its parsed path is null and nothing was reported,
                // so a later event cannot report either.
                activity.isImmersive = false;
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrl(String url) {
        return false;
    }

    @Override
    public final void onResourceError(final WebResourceError error) {
        activity.setReportOnDestroy(false);
        // Runs on every call, so a resource error that comes before progress reaches 100 records
        // -1 and blocks the later 200 report.
        final long curTime = activity.getStartTime();
        final boolean isUrl = activity.isImmersive;
        if (isUrl) {
            final String urlCopy = activity.url;
            if (urlCopy != null)  {
                final String path = NetworkHelper.parsePath(urlCopy);
                if (path != null)  {
                    InstrumentStat.INSTANCE.reportWebLoadTime(-1, curTime, path);
                }
            }
            activity.isImmersive = false;
        }
    }

    @Override
    public final void onSslError(SslError error) {

    }

    @Override
    public final void onHttpError(WebResourceResponse errorResponse) {

    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // do nothing
        return null;
    }

    @Override
    public final void onPageUrl(String url) {

    }
}
