/*
 * Holds one shared web view, its page-finished flag and its destroy task. The nested Singleton
 * class creates the instance when it is first accessed.
 */
package club.dratenia.mgvoice.web;

import club.dratenia.lib_ui.widget.webview.SalamWebView;

public final class WebViewHolder {

    public static final class Singleton {
        public static final WebViewHolder instance = new WebViewHolder();
    }


    public SalamWebView webView;


    public boolean pageFinished = false;

    public final WebViewDestroyTask destroyTask = new WebViewDestroyTask(this);



}
