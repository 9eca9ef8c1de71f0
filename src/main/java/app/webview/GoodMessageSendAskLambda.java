package app.webview;

import club.dratenia.lib_ui.widget.webview.SalamWebView;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke forces SalamWebView initialization first, then returns a new RecallResultHandler.
 */
public final class GoodMessageSendAskLambda implements Function0 {
    @Override
    public final Object invoke() {
        // Reading the static field triggers SalamWebView's class initialization.
        int initFlag = SalamWebView.initFlag;
        return new RecallResultHandler();
    }
}
