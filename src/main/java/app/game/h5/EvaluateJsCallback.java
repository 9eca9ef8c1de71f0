/*
 * Receives a WebView script result as a String and does nothing with it.
 */
package app.game.h5;

import android.webkit.ValueCallback;

public final class EvaluateJsCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object o) {
        String value = (String) o;

    }
}
