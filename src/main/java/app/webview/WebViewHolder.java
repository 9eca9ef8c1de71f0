package app.webview;

/**
 * Pairs an ApiServiceHolder config with a mutable enabled flag, which starts false.
 */
public final class WebViewHolder {
    public final ApiServiceHolder config;
    public boolean enabled;

    public WebViewHolder(ApiServiceHolder config) {
        this.config = config;
    }
}
