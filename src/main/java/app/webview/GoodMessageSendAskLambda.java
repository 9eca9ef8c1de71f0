package app.webview;

import club.dratenia.lib_ui.widget.webview.SalamWebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import webview.RecallResultHandler;

/**
 * Each invoke forces SalamWebView initialization first, then returns a new RecallResultHandler.
 */
public final class GoodMessageSendAskLambda implements Function0 {
    @Override
    public final Object invoke() {
        // Reading the static field triggers SalamWebView's class initialization.
        int initFlag = SalamWebView.defaultFlags;
        return new RecallResultHandler();
    }

    /**
     * Opens a connection to url with each header as a request property; nothing is sent yet.
     */
    public static HttpURLConnection openConnection(String url, HashMap headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        for (Object key : headers.keySet()) {
            conn.setRequestProperty((String) key, (String) headers.get(key));
        }
        return conn;
    }
}
