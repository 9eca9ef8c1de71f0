package app.jsbridge;

import android.webkit.JavascriptInterface;

public final class JsRechargeBridge {

    public CloseCallback closeCallback;

    public interface CloseCallback {
        void onClose(); 
    }

    @JavascriptInterface
    public final void recharge() {
    }

    @JavascriptInterface
    public final void clickRecharge() {
    }

    /**
     * Called from page script. It does nothing when no close listener has been set.
     */
    @JavascriptInterface
    public final void newTppClose() {
        // The field is read once, so the null check and the call both use the same listener even
        // if the field is reassigned in between.
        CloseCallback callback = closeCallback;
        if (callback != null) {
            callback.onClose();
        }
    }
}
