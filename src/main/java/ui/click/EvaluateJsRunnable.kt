package ui.click

import android.webkit.WebView
import app.jsbridge.JsCallDispatcher

/**
 * 执行js
 * @props webView webView对象
 * @props callbackValue js 回调函数
 * @props response 返回结果
 */
class EvaluateJsRunnable(
    private val webView: WebView,
    private val callbackValue: String,
    private val response: String
) : Runnable {
    /**
     * Hands response to JsCallDispatcher as the only argument for callbackValue.
     */
    override fun run() {
        JsCallDispatcher.evaluateJs(
            webView,
            callbackValue,
            listOf(response)
        )
    }

}
