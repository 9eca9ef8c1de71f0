package webview

import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.common.context.JsonUtils
import club.dratenia.mgvoice.common.jsbridge.JsCallNativeBean

/**
 * Chrome client of a page that calls the app through prompt(): the prompt text is a
 * JsCallNativeBean (action, args, callbackId) handed to handleCall, and the prompt is answered
 * at once so the page goes on.
 */
open class BaseJsHandler : WebChromeClient() {

    override fun onJsPrompt(
        view: WebView,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult
    ): Boolean {
        val callBean = try {
            JsonUtils.fromJson(JsCallNativeBean::class.java, message)
        } catch (e: Exception) {
            null
        } ?: return super.onJsPrompt(view, url, message, defaultValue, result)
        handleCall(callBean, view)
        result.confirm()
        return true
    }

    // Subclasses act on the actions they know; the base answers nothing back to the page.
    open fun handleCall(callBean: JsCallNativeBean, callbackWebView: WebView) {
    }
}
