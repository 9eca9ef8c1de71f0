/*
 * Once a page finishes, marks the WebViewHolder finished and destroys its web view. It also
 * removes the holder's pending destroy task from that view, so the task cannot run after the view
 * is destroyed.
 */
package club.dratenia.mgvoice.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import club.dratenia.lib_ui.widget.webview.SalamWebView;

public final class WebPageFinishClient extends WebViewClient {

    public final WebViewHolder owner;

    public WebPageFinishClient(WebViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        owner.pageFinished = true;
        SalamWebView webView = owner.webView;
        if (webView != null) {
            webView.removeCallbacks(owner.destroyTask);
            webView.destroy();
            owner.webView  = null;
        }
    }

}
