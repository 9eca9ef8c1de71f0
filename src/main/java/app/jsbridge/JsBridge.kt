/*
 * Turns a page's bridge call into a JsCallContract and passes it to JsCallDispatcher, returning
 * its string. Both entry points attach the WeakReference to the WebView so that dispatch can route
 * the call.
 */
package app.jsbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.common.context.JsonUtils
import java.lang.ref.WeakReference

/**
 * 提供给js调用的桥对象
 */
class JsBridge(webView: WebView) {

    private val webView = WeakReference(webView)

    /**
     * 会调用原生相应的方法。
     */
    @JavascriptInterface
    fun call(jsCallEntityStr: String): String? {
        val jsCallContract = JsonUtils.fromJson(JsCallContract::class.java, jsCallEntityStr)!!
        // Gson reads a page's objects as LinkedTreeMap; the called methods take a HashMap
        jsCallContract.params.replaceAll { if (it is Map<*, *>) HashMap(it) else it }
        // Appended after the page's params, so a target method takes this WeakReference as its
        // last argument, before any JsCallback.
        jsCallContract.params.add(webView)
        return JsCallDispatcher.dispatch(jsCallContract)
    }

    /**
     * 请求原生方法
     */
    @JavascriptInterface
    fun reqNative(name: String?, callMethod: String?, callback: String?, params: String?): String? {
        val paramMap = if (params!=null) JsonUtils.fromJson(
            HashMap::class.java,
            params)!! as HashMap<String, Any?> else HashMap()
        paramMap["webview"] = webView
        return JsRequestBuilder.buildRequest(callMethod, callback, paramMap)
    }
}
