/*
 * WebView subclass that configures its settings, registers a JsBridge JavaScript interface and
 * installs a MashiChromeClient and a RecallResultHandler, all during construction. Both clients
 * share one WebViewHolder, and the callback and initial URL set on the view are forwarded to them.
 * As a lifecycle observer it does nothing until the owner is destroyed. Then it disposes its
 * tracked subscriptions and tears the view down. That teardown only runs on the main thread and
 * swallows any error.
 */
package club.dratenia.lib_ui.widget.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.jsbridge.JsBridge
import io.reactivex.disposables.Disposable
import webview.MashiChromeClient
import webview.RecallResultHandler
import app.webview.WebViewCallback
import app.webview.WebViewHolder

open class SalamWebView(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs), DefaultLifecycleObserver {
    /**
     * Created lazily but first forced in init, so mWebViewClient and webViewClient always name the
     * same RecallResultHandler.
     */
    private val webViewClientLazy = lazy { RecallResultHandler() }

    private val mWebViewClient by webViewClientLazy

    var mWebViewCallback: WebViewCallback? = null
        set(value) {
            field = value
            chromeClient?.let {
                it.callback = value
                webViewClient.callback = value
            }
        }

    var eventBusTag = ""

    private val lifecycleListeners = ArrayList<Disposable>()

    var initUrl = ""

        set(value) {
            // Each assignment is copied into the web view client; the property initializer
            // bypasses this setter.
            field = value

            mWebViewClient.initUrl = field
        }

    /**
     * Appended to the user agent only inside initSettings, which runs during construction;
     * assigning it afterwards does not change settings that are already built.
     */
    var userAgent = "app=torririx"

    val superCallsEnabled: Boolean = true

    val chromeClient: MashiChromeClient

    private val webViewClient: RecallResultHandler

    constructor(context: Context) : this(context, null)

    /**
     * initSettings runs before the clients exist. Because it is open and called from the
     * constructor, a subclass override runs before that subclass's own properties are initialized.
     */
    init {
        initSettings()
        chromeClient = MashiChromeClient()

        webViewClient = mWebViewClient

        val holder = WebViewHolder(chromeClient)
        chromeClient.holder = holder

        mWebViewCallback?.let {
            chromeClient.callback = it
            webViewClient.callback = it
        }

        webViewClient.holder = holder
        webChromeClient = chromeClient
        setWebViewClient(webViewClient)
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected open fun initSettings() {
        // 放到最开始
        setInitialScale(1)

        this.let {
            // 聚焦
            isVerticalScrollBarEnabled = true
            requestFocusFromTouch()

            val settings = it.settings
            // 支持js
            settings.javaScriptEnabled = true
            // 允许js直接调用window.open
            settings.javaScriptCanOpenWindowsAutomatically = true

            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // 自适应屏幕
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true

            // 默认缓存模式
            settings.cacheMode = WebSettings.LOAD_DEFAULT

            // 不保存密码
            settings.savePassword = false
            settings.saveFormData = false

            settings.allowContentAccess = true
            settings.allowFileAccess = true
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccessFromFileURLs = false

            // getDir creates the private directory if it is missing; the same path serves both the
            // web database and geolocation storage.
            val dir = context.applicationContext.getDir("webViewdb", Context.MODE_PRIVATE).path

            // 存储模式
            settings.databaseEnabled = true

            settings.databasePath = dir
            settings.setGeolocationDatabasePath(dir)
            settings.domStorageEnabled = true
            // 支持获取手机位置
            settings.setGeolocationEnabled(true)

            settings.userAgentString += "\t" + userAgent

            // 以兼容模式加载http和https混合的页面
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // 注册供网页调用的原生接口
            addJavascriptInterface(JsBridge(this), getJSInterfaceName())
        }
    }

    final override fun clearHistory() {
        if (superCallsEnabled)
            super.clearHistory()
    }

    final override fun destroy() {
        // Any Throwable raised during teardown is swallowed, so destroy never throws to its
        // caller.
        try {
            this.visibility = View.GONE
            // Off the main thread only the visibility change above happens; the rest of the
            // teardown and super.destroy are skipped.
            if (Looper.myLooper() == Looper.getMainLooper()) {

                loadUrl("about:blank")
                stopLoading()
                handler?.removeCallbacksAndMessages(null)
                removeAllViewsInLayout()
                (parent as? ViewGroup)?.removeView(this)
                // Goes through the setWebChromeClient override with null, detaching the chrome
                // client before super.destroy.
                webChromeClient = null
                tag = null
                clearHistory()

                if (superCallsEnabled)
                    super.destroy()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Also invoked from the constructor through initSettings, so an override must return its name
     * without relying on subclass state.
     */
    open fun getJSInterfaceName(): String
        = "__native_call_"

    final override fun onResume(owner: LifecycleOwner) {
    }

    final override fun onPause(owner: LifecycleOwner) {
    }

    final override fun onCreate(owner: LifecycleOwner) {
    }

    final override fun onStart(owner: LifecycleOwner) {
    }


    final override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Disposes each tracked subscription that is still live, then runs the guarded destroy; the
     * other lifecycle callbacks are final no-ops.
     */
    final override fun onDestroy(owner: LifecycleOwner) {
        lifecycleListeners.forEach { l ->
            if (!l.isDisposed) {
                l.dispose()
            }
        }
        this.destroy()
    }

    companion object {
        const val defaultFlags = 0
    }

    override fun setOverScrollMode(mode: Int) {
        // Deferred with post and wrapped, so a failure from the WebView provider is caught here
        // instead of propagating.
        post {
            try {
                super.setOverScrollMode(mode)
            } catch (e: Throwable) {
                // Uses the cause's text when there is one, otherwise the exception's own.
                val msg = if (e.cause == null) e.toString() else e.cause.toString()
                val stackTrace = Log.getStackTraceString(e)
                // 仅在 WebView 无法加载时提示并销毁
                val pair = if (!stackTrace.contains("android.content.pm.PackageManager\$NameNotFoundException")
                    && !stackTrace.contains("java.lang.RuntimeException: Cannot load WebView")
                    && !stackTrace.contains("android.webkit.WebViewFactory\$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")
                ) {
                    Pair(false, msg)
                } else {
                    Pair(true, "WebView load failed, $msg")
                }

                // first is true only when the stack trace names one of the three load-failure
                // exceptions. In that case a toast is shown and the view is destroyed; any other
                // error is dropped silently.
                if (pair.first) {
                    Toast.makeText(context, pair.second, Toast.LENGTH_SHORT).show()
                    this.destroy()
                }
            }
        }
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        super.setWebChromeClient(client)
    }

    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(client)
    }


}
