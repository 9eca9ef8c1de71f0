/*
 * Methods exposed to JavaScript in a WebView. The two recharge calls open the "/me/recharge" route
 * with "from" set to "game", and a close call notifies closeCallback.
 */
package app.jsbridge;

import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;

public final class JsRechargeBridge {

    /**
     * Set by the host; while it is null, newTppClose does nothing. WebView calls these methods off
     * the UI thread, so onClose runs there too.
     */
    public CloseCallback closeCallback;

    public interface CloseCallback {
        void onClose(); 
    }

    /**
     * Both open the recharge page, as the app's other recharge buttons do.
     */
    @JavascriptInterface
    public final void recharge() {
        ARouter.getInstance().build("/me/recharge").withString("from", "game").navigation();
    }

    @JavascriptInterface
    public final void clickRecharge() {
        recharge();
    }

    @JavascriptInterface
    public final void newTppClose() {
        CloseCallback callback = closeCallback;
        if (callback != null) {
            callback.onClose();
        }
    }
}
