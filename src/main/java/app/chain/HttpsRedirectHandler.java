/*
 * Handles code 3 by switching the shared current URL from http to https and stops there. Every
 * other code is passed on unchanged with proceed.
 */
package app.chain;

import android.net.Uri;

import app.net.SharedState;

/**
 * code 为 3 时将当前 url 的 http 协议切换为 https
 */
public final class HttpsRedirectHandler implements ErrorHandler {

    @Override
    public final void handle(ChainRequest receiver) {
        int code = receiver.code;
        String message = receiver.message;

        if (3 == code) {
            try {
                Uri parse = Uri.parse(SharedState.currentUrl);
                if ("http".equals(parse.getScheme())) {
                    // 网络请求url https化
                    SharedState.currentUrl = parse.buildUpon().scheme("https").build().toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 不拦截 该错误 重新下发回去 执行给下游
            receiver.proceed(code, message, receiver.data);
        }
    }

}
