/*
 * Destroys the holder's web view and clears the reference. WebPageFinishClient does the same and
 * both check for null, so whichever runs first does the work and the other does nothing.
 */
package club.dratenia.mgvoice.web;

import club.dratenia.lib_ui.widget.webview.SalamWebView;

public final class WebViewDestroyTask implements Runnable {


    public final WebViewHolder owner;

    public WebViewDestroyTask(WebViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SalamWebView webView = owner.webView;
        if (webView != null) {
            webView.removeCallbacks(owner.destroyTask);
            webView.destroy();
            owner.webView  = null;
        }
    }


}
