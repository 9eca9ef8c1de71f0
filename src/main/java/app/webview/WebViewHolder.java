package app.webview;

import webview.MashiChromeClient;

/**
 * Pairs a MashiChromeClient config with a mutable enabled flag, which starts false.
 */
public final class WebViewHolder {
    public final MashiChromeClient config;
    public boolean enabled;

    public WebViewHolder(MashiChromeClient config) {
        this.config = config;
    }
}
