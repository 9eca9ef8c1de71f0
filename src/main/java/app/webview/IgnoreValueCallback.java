package app.webview;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Accepts a ValueCallback argument, ignores it and always returns Unit.INSTANCE.
 */
public final class IgnoreValueCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ValueCallback it = (ValueCallback) obj;
        return Unit.INSTANCE;
    }
}
