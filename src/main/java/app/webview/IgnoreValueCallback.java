package app.webview;

import android.webkit.ValueCallback;

import ex.l_2;

import kotlin.Unit;

/**
 * Accepts a ValueCallback argument, ignores it and always returns Unit.INSTANCE.
 */
public final class IgnoreValueCallback implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        ValueCallback it = (ValueCallback) obj;
        return Unit.INSTANCE;
    }
}
