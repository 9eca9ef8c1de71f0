/*
 * A full-screen web page screen, reached by route, that builds its web view in code and loads the
 * given url. The page can drive the status bar and closing through JS calls. initViews2 wires a
 * callback that records the page's immersive flag and reapplies the status bar when loading
 * completes. Pause and resume are passed on to the page, and destroy reports load timing when the
 * url has a parseable path.
 */
package club.dratenia.mgvoice.web

import android.content.res.Resources
import android.os.SystemClock
import android.net.http.SslError
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.webview.WebViewCallback
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.web.TorririxWebView
import kotlin.collections.arrayListOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.BaseStatPageActivity
import java.lang.ref.WeakReference
import app.jsbridge.JsCall
import app.jsbridge.JsCallDispatcher
import account.api.NetworkHelper
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter
import app.stat.InstrumentStat
import com.blankj.utilcode.util.BarUtils
import webview.WebViewBinder

@Route(path = "/home/immersive_web")
class ImmersiveWebActivity : BaseStatPageActivity() {
    override fun getLayoutId2(): Int {
        return R.layout.activity_simple_immersive_web
    }

    @Autowired(name = "url")
    @JvmField
    var url: String? = null
    var webView: TorririxWebView? = null
    /**
     * Set from SystemClock.uptimeMillis right after loadUrl. It stays 0 if initViews2 returned
     * early.
     */
    var startTime:Long = 0
    var reportOnDestroy = true


    /**
     * Both branches use a transparent bar, and only the boolean passed to statusBarStyle follows
     * isImmersive. setStatusBarColor passes true for the same argument when the page asks for
     * "white" text.
     */
    fun updateSystemStatusBar(){
        getStatusBar().let {
            if(isImmersive){
                it.statusBarColor(R.color.transparent)
                it.statusBarStyle(0f, true)
            }else{
                it.statusBarColor(R.color.transparent)
                it.statusBarStyle(0f, false)
            }
            it.apply()
        }

    }

    interface ImmersiveCallback {
        fun onImmersive(isImmersive: Boolean)
    }

    /**
     * Starts true and changes only when the page calls WebActivityCallback.onImmersive. The new
     * value takes effect at the next full load progress.
     */
    @JvmField var isImmersive = true;
    private class WebActivityCallback( val activity: ImmersiveWebActivity ) : WebViewCallback, ImmersiveCallback {
        override fun onPageUrl(url: String?) {

        }

        override fun onImmersive(isImmersive: Boolean) {
            activity.isImmersive = isImmersive
        }

        override fun onProgress(newProgress: Int) {
            // 100 is the end of the page load.
            if (newProgress == 100) activity.updateSystemStatusBar()
        }

        override fun onResourceError(error: WebResourceError?) {
        }

        override fun onSslError(error: SslError?) {
        }

        override fun onHttpError(resp: WebResourceResponse?) {
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? = null

        override fun shouldOverrideUrl(url: String?): Boolean = false
    }

    @Autowired(name = "back")
    @JvmField
    var needBackHome: Boolean = false

    /**
     * With needBackHome set, the splash route opens before this screen closes, so the user lands
     * on splash.
     */
    override fun finish() {
        if (needBackHome) {
            ARouter.getInstance().build("/splash/splash").navigation(this)
        }
        super.finish()
    }

    override fun needsDefaultStatusBar(): Boolean {
        return false
    }


    override fun initViews2() {

        getStatusBar().let {
            it.statusBarColor(R.color.transparent)
            it.statusBarStyle(0f, false)
            it.apply()
        }

        if(url==null){
            finish()
            return
        }

        val mainContent =  findViewById<ConstraintLayout>(R.id.cl_simpleImmersiveWeb)!!
        // Any exception while constructing the web view closes the screen instead of crashing.
        try {
            webView = TorririxWebView(this,null)
        } catch (e: Exception) {
            finish()
            return
        }
        // MATCH_CONSTRAINT with all four edges tied to the container makes the web view fill it.
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        layoutParams.leftToLeft = mainContent.id
        layoutParams.rightToRight = mainContent.id
        layoutParams.topToTop = mainContent.id
        layoutParams.bottomToBottom = mainContent.id

        mainContent.addView(webView,layoutParams)

        webView?.loadUrl(url!!)
        startTime = SystemClock.uptimeMillis()
        val activity = this

        webView?.apply {
            this.mWebViewCallback = WebActivityCallback(activity)
            activity.lifecycle.addObserver(this)
            WebViewBinder.bind(this,activity)
        }


    }
    override fun isMainActivity(): Boolean {
        return true
    }

    @JsCall
    fun pop(map: HashMap<*, *>, webView: WeakReference<WebView>) {
        // Only a Double 0.0 closes the screen outright. A missing key or any other value goes back
        // in the page history, or closes the screen when there is none.
        if (map["backToNative"] == 0.0) {
            finish()
            return
        }
        if (webView.get()?.canGoBack() == true) {
            webView.get()?.goBack()
        } else {
            finish()
        }
    }

    @JsCall
    fun setStatusBarColor(map: HashMap<*, *>, webView: WeakReference<WebView>) {
        when (map["text"]) {
            "white" -> {
                getStatusBar().let {
                    it.statusBarColor(R.color.transparent)
                    it.statusBarStyle(0f, true)
                    it.apply()
                }
            }
            else -> {
                getStatusBar().let {
                    it.statusBarColor(R.color.transparent)
                    it.statusBarStyle(0f, false)
                    it.apply()
                }
            }
        }
    }

    @JsCall
    fun safeArea(map: HashMap<*, *>, webView: WeakReference<WebView>) {
        val callbackId = map["callbackId"]
        val response = JSONObject()
        // Converts the status bar height from pixels to dp, rounded: 72 px at density 3.0 gives 24
        // + 0.5 = 24.5, truncated to 24. Bottom is always 0.
        response.put("top",  (BarUtils.getStatusBarHeight() / Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt() )
        response.put("bottom", 0);
        // The answer is sent only when the page supplied a callbackId. It goes to this activity's
        // webView, not to the passed reference.
        if (callbackId != null) {
            JsCallDispatcher.evaluateJs(
                this.webView,
                callbackId.toString(),
                arrayListOf(response.toString())
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The quit report needs a url whose path NetworkHelper can parse. If the web view failed
        // to build, startTime is still 0 here.
        if (reportOnDestroy) {
            url?.let {
                val path = NetworkHelper.parsePath(it)
                if (path != null) {
                    InstrumentStat.reportQuitPageLoad(startTime, path)
                }
            }
        }
    }

    override fun onPause() {
        // Tells the page it is hidden before the activity pauses. The quoted items become JS
        // string literals.
        JsCallDispatcher.evaluateJs(
            webView, JsCallDispatcher.jsInterfaceName, arrayListOf(
                "'lifecycle'", "'hide'"
            )
        )
        super.onPause()
    }

    override fun onResume() {
        JsCallDispatcher.evaluateJs(
            webView, JsCallDispatcher.jsInterfaceName, arrayListOf(
                "'lifecycle'", "'show'"
            )
        )
        super.onResume()
    }


}
