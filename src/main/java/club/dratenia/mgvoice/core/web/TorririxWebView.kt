/*
 * Base WebView that sends every load through one final two-argument loadUrl. That method records
 * initUrl, copies the caller's headers and, except for TorririxBaiShunGameWebView, adds the
 * default headers from HeaderBuilder.
 */
package club.dratenia.mgvoice.core.web

import android.content.Context
import android.util.AttributeSet

import club.dratenia.lib_ui.widget.webview.SalamWebView

import app.net.CommonHeaders.HeaderBuilder

import java.util.LinkedHashMap

open class TorririxWebView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?) : SalamWebView(context, attrs) {

    override fun loadUrl(url: String) {
        initUrl = url
        val headers = LinkedHashMap<String, String>()
        loadUrl(url, headers)
    }

    /**
     * Final, so subclasses that override the one-argument form still go through the header merge
     * and initUrl update here.
     */
    final override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        initUrl = url
        var headerMap = hashMapOf<String, String>()
        headerMap.putAll(additionalHttpHeaders)
        if (this !is TorririxBaiShunGameWebView) {
            val headers = HeaderBuilder.defaultHeaders()
            val map = hashMapOf<String, String>()
            headers.names().forEach {
                // A header name with no value is sent with an empty string.
                val value = headers.get(it) ?: ""
                map[it] = value
            }
            // Added after the caller's headers, so a default header overrides a caller header of
            // the same name.
            headerMap.putAll(map)
        }
        try {
            super.loadUrl(url, headerMap)
        } catch (e: Throwable) {
            // 忽略加载异常
        }
    }
}
