package ui.click

import android.webkit.WebView
import app.jsbridge.JsCallDispatcher

/**
 * js 返回空数据
 * @props webView webView对象
 * @props callbackValue js 回调函数
 */
class EmptyJsResponseRunnable(
    private val webView: WebView,
    private val callbackValue: String,
) : Runnable {
    /**
     * Always answers callbackValue with err 0 and an empty data object.
     */
    override fun run() {
        JsCallDispatcher.evaluateJs(
            webView,
            callbackValue,
            listOf("{\"err\": 0,\"data\":{}}")
        )
    }

}
