package club.dratenia.mgvoice.core.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.media.ImageInfo

import app.common.BaseToolbarActivity
import app.chat.view.getLanguageCode
import app.stat.InstrumentStat
import app.jsbridge.JsCall
import app.jsbridge.JsCallDispatcher
import webview.MashiChromeClient
import webview.WebViewBinder
import app.webview.WebViewCallback
import app.web.ImageInfoBundleUtils
import app.web.ImagePickerCallback

import account.api.NetworkHelper

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

open class WebViewFragment : BaseStatFragment() {


    var listener: BaseToolbarActivity? = null
    var filePathCallback: ValueCallback<Array<Uri?>?>? = null
    var webView: TorririxWebView? = null
    var pageStartTime = 0L
    var fallbackAction: () -> Unit = {}
    var shouldReportSuccess = true // 是否应报告成功
    var isPageLoading = true  // 标志位，跟踪页面是否加载中
    var url: String? = ""
    /** 是否透明背景 */
    val transparentBackground by lazy {
        arguments?.containsKey("transparent")
            ?: false && arguments?.getBoolean("transparent", false) ?: false
    }

    companion object {
        const val IMAGE_REQ_CODE = 126
    }

    final override fun getLayoutId(): Int {
        return R.layout.fragment_web_view
    }

    final override fun initWebView(view: View) {
        this.url = this.arguments?.getString("url")
        val clWebView = view.findViewById<ConstraintLayout>(R.id.cl_webView)
        try {
            webView = TorririxWebView(this.requireContext(), null)
        } catch (e: Exception) {
            return
        }
        // 创建 ConstraintLayout.LayoutParams
        val lp = ConstraintLayout.LayoutParams(0, 0)
        // 设置与父布局四个边的约束
        lp.topToTop = clWebView.id
        lp.bottomToBottom = clWebView.id
        lp.leftToLeft = clWebView.id
        lp.rightToRight = clWebView.id
// 将 WebView 添加到约束布局中
        clWebView.addView(webView, lp)
        webView?.requestFocus(View.FOCUS_DOWN)
        webView?.requestFocusFromTouch()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (webView?.webChromeClient as? MashiChromeClient)?.apply {
                fileChooserCallback = ImagePickerCallback(this@WebViewFragment)
            }
        }

        this.url?.let {
            // 获取语言、用户 id 和 token
            val lang = this.activity.getLanguageCode()
            val uid = UserCenterManager.getId()
            val token = UserCenterManager.getToken()

            // 使用 StringBuilder 构造新的 URL
            val urlBuilder = StringBuilder(it)

            if (it.contains("?", false)) {
                urlBuilder.append("&token=").append(token)
                    .append("&uid=").append(uid)
                    .append("&lang=").append(lang)
            } else {
                urlBuilder.append("?token=").append(token)
                    .append("&uid=").append(uid)
                    .append("&lang=").append(lang)
            }
            val uri = urlBuilder.toString()
            this.webView?.loadUrl(uri)
        }
        if (transparentBackground) {
            webView?.setBackgroundColor(Color.TRANSPARENT)
        }
        pageStartTime = SystemClock.uptimeMillis()
        webView?.setMWebViewCallback(object : WebViewCallback {
            override fun shouldOverrideUrl(url: String): Boolean {
                return false
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                return null
            }

            override fun onResourceError(error: WebResourceError) {
                isPageLoading = false  // 页面加载结束时设置为 false
                val okLoadTime = pageStartTime
                if (shouldReportSuccess) {
                    url?.let { it1 ->
                        NetworkHelper.parsePath(it1)?.also { urlPath ->
                            InstrumentStat.reportWebLoadTime(-1, okLoadTime, urlPath)
                        }
                    }
                    shouldReportSuccess = false // 标记为已上报
                }
            }

            override fun onHttpError(errorResponse: WebResourceResponse) {

            }

            override fun onSslError(sslError: SslError) {

            }

            override fun onProgress(progress: Int) {
                if (progress == 100) {
                    isPageLoading = false  // 页面加载结束时设置为 false
                    val okLoadTime = pageStartTime
                    // 如果还未上报，则上报加载成功
                    if (shouldReportSuccess) {
                        url?.let { it1 ->
                            NetworkHelper.parsePath(it1)?.also { urlPath ->
                                InstrumentStat.reportWebLoadTime(200, okLoadTime, urlPath)
                            }
                        }
                        shouldReportSuccess = false // 标记为已上报
                    }
                }
            }

            override fun onPageUrl(url: String) {
                listener?.setupToolbar(url, -1)
            }
        })
        webView?.let {
            lifecycle.addObserver(it);
        }
        webView?.let {
            WebViewBinder.bind(it, this)
        }
    }


    override fun getPageName(): String = "WebViewFragment"


    @JsCall
    fun hideNavBar(webView: WeakReference<WebView>) {
        listener?.apply {
            findViewById<Toolbar>(R.id.toolbar)?.apply {
                visibility = View.GONE
            }
        }
    }

    @JsCall
    @Suppress("UNUSED_PARAMETER")
    fun pop(map: HashMap<*, *>, webView: WeakReference<WebView>) {
        if (listener == null) {
            fallbackAction()
        }
        listener?.apply {
            (map["backToNative"] as? Double)?.let { backToNative ->
                if (backToNative == 0.0) {
                    finish()
                    return
                }
            }
            // 查看当前是否是webView的首页
            val canGoBack = webView.get()?.canGoBack()
            if (canGoBack != true) finish() else webView.get()?.goBack()
        }
    }

    @JsCall
    @Throws(JSONException::class)
    fun safeArea(map: HashMap<*, *>, webView: WeakReference<WebView>) {
        map["callbackId"]?.let { callbackId ->
            listener?.apply {
                val result = JSONObject().apply {
                    put("top", 0)
                    put("bottom", 0)
                }
                JsCallDispatcher.evaluateJs(
                    this@WebViewFragment.webView,
                    callbackId.toString(),
                    arrayListOf(result.toString())
                )
            }
        }
    }

    final override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMAGE_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                val paths = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ImageInfoBundleUtils.getImageInfoList(data.extras!!)
                } else {
                    data.extras?.getParcelableArrayList<ImageInfo>("paths")
                }
                paths?.let { infos ->
                    if (infos.isNotEmpty()) {
                        val uris = arrayOfNulls<Uri>(infos.size)
                        for (i in uris.indices) {
                            uris[i] = Uri.parse(infos[i].url)
                        }
                        filePathCallback?.onReceiveValue(uris)
                        filePathCallback = null
                        return
                    }
                }
            }
            // 未选到图片时回调空数组
            filePathCallback?.onReceiveValue(emptyArray())
            filePathCallback = null
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseToolbarActivity) {
            listener = context
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (isPageLoading) {
            url?.let { url ->
                NetworkHelper.parsePath(url)?.let { urlPath ->
                    InstrumentStat.reportQuitPageLoad(pageStartTime, urlPath)
                }
            }
        }
    }

    final override fun onPause() {
        JsCallDispatcher.evaluateJs(
            webView, JsCallDispatcher.jsInterfaceName,
            arrayListOf("'lifecycle'", "'hide'")
        )
        super.onPause()
    }

    final override fun onResume() {
        JsCallDispatcher.evaluateJs(
            webView, JsCallDispatcher.jsInterfaceName,
            arrayListOf("'lifecycle'", "'show'")
        )
        super.onResume()
    }
}
