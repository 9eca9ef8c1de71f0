package webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.webview.WebViewCallback
import app.webview.WebViewHolder

/**
 * Chrome client of SalamWebView: hands page progress to the callback, and a file chooser request
 * to fileChooserCallback when one is set.
 */
class MashiChromeClient : WebChromeClient() {

    var callback: WebViewCallback? = null

    var holder: WebViewHolder? = null

    var fileChooserCallback: ((ValueCallback<Array<Uri>>) -> Any?)? = null

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        callback?.onProgress(newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        val chooser = fileChooserCallback ?: return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        chooser(filePathCallback)
        return true
    }
}
