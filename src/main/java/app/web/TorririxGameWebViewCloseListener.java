/*
 * Bridge close callback that passes onClose on to whatever close listener the TorririxGameWebView
 * holds.
 */
package app.web;

import app.jsbridge.JsRechargeBridge;

import club.dratenia.mgvoice.core.web.TorririxGameWebView;

public final class TorririxGameWebViewCloseListener implements JsRechargeBridge.CloseCallback {
    public final TorririxGameWebView webView;

    public TorririxGameWebViewCloseListener(TorririxGameWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onClose() {
        // The listener is read when the close happens, not at construction, so one set later is
        // still called. If none is set, nothing happens.
        JsRechargeBridge.CloseCallback onJoyPlayGameCloseListener = this.webView.getOnJoyPlayGameCloseListener();
        if (onJoyPlayGameCloseListener != null) {
            onJoyPlayGameCloseListener.onClose();
        }
    }
}
