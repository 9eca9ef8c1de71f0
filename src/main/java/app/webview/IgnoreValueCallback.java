package app.webview;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

import rw.o_2;

/**
 * Accepts a ValueCallback argument, ignores it and always returns o_2.a.
 */
public final class IgnoreValueCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ValueCallback it = (ValueCallback) obj;
        return o_2.a;
    }
}
