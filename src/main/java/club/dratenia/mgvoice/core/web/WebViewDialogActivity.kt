/*
 * Shows a sign-in web page in a dialog-style activity reached at "/sign/go_sign". initViews2 needs
 * a non-empty url. It loads the page into a TorririxWebView kept at 1x1 pixels behind a progress
 * view and arms a 30-second timeout. The page answers through the @JsCall methods: loading_finish
 * feeds onLoadResult, which cancels the timeout. On success onLoadResult enlarges the web view. On
 * failure it may offer a retry dialog. In both cases it reports elapsed time and a
 * "torririx_signIn" event. onPause and onResume pass hide and show lifecycle calls to the page.
 */
package club.dratenia.mgvoice.core.web

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.ProgressView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

import app.common.ActivityConfig
import app.common.BaseStatPageActivity
import app.common.IntentHandler
import app.common.resource.DialogController
import app.common.resource.ResourceHelper
import app.gift2.resolveChannel
import app.chat.view.setInvisible
import app.chat.view.showView
import app.jsbridge.JsCall
import app.jsbridge.JsCallDispatcher
import app.lifecycle.ForegroundTracker
import app.stat.OperationTimer
import app.web.OfflineNetTipRunnable
import app.web.ProgressViewFinishListener
import app.web.ShowViewRunnable
import app.web.WebViewErrorHandler
import webview.WebViewBinder
import account.api.NetworkHelper

import java.lang.ref.WeakReference
import java.util.HashMap

@Route(path = "/sign/go_sign")
class WebViewDialogActivity : BaseStatPageActivity(), ActivityConfig, IntentHandler {


    var webView: TorririxWebView? = null
    var progressView: ProgressView? = null
    var contentLayout: ConstraintLayout? = null
    /**
     * Set true only by a successful onLoadResult and reset before each load. Once true, later
     * failures no longer open the retry dialog.
     */
    var loaded = false

    @JvmField
    @Autowired(name = "from")
    var from: String? = null

    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    @JvmField
    @Autowired(name = "auto")
    var isAuto: Boolean? = false

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Posted on webView by initViews2 and removed by onLoadResult and onDestroy, so it runs only
     * if the page never reports a result within 30 seconds.
     */
    val timeoutRunnable = OfflineNetTipRunnable(this)

    @JsCall
    @Suppress("UNUSED_PARAMETER")
    fun close_SignIn(webView: WeakReference<WebView>) {
        finish()
    }

    /**
     * Reached from close_SignIn, from the retry dialog's cancel button, and from initViews2 when
     * it cannot start.
     */
    override fun finish() {
        super.finish()
        // 不使用退出动画
        overridePendingTransition(DEFAULT_FLAG, DEFAULT_FLAG)
    }


    @JsCall
    @Suppress("UNUSED_PARAMETER")
    fun loading_finish(map: HashMap<*, *>, webView: WeakReference<WebView>) {
        map["result"]?.let {
            try {
                onLoadResult(
                    it.toString().toDoubleOrNull() ?: 0.0,
                    ResourceHelper.getString2(R.string.common_server_error),
                    false
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JsCall
    fun use_prize(map: HashMap<*, *>, webView: WeakReference<WebView>) {
        map["id"]?.let {
            StoreCenterManager.storeProvider?.apply {
                switchTab(it.toString().toDoubleOrNull()?.toInt() ?: 0)
            }
        }
    }

    @JsCall
    fun receive_prize(map: HashMap<*, *>, webView: WeakReference<WebView>) {
        map["type"]?.let {
            if (it as? String == "gift" && UserCenterManager.isLogin()) {
                resolveChannel("room")
                    .setLoaded(false)
                resolveChannel("im").setLoaded(false)
            }
        }
    }

    @JsCall
    @Suppress("UNUSED_PARAMETER")
    fun sign_success(webView: WeakReference<WebView>){

    }

    override fun onDestroy() {
        // Cancelled before teardown so the timeout runnable cannot run against a destroyed
        // activity.
        webView?.removeCallbacks(timeoutRunnable)
        super.onDestroy()
        DialogController.onDialogDismissed()
    }

    /**
     * Left empty, so the back key does nothing and the page must close itself through close_SignIn
     * or the retry dialog's cancel.
     */
    override fun onBackPressed() {

    }

    override fun onPause() {
        // The quoted arguments reach the page as JavaScript string literals 'lifecycle' and
        // 'hide'.
        JsCallDispatcher.evaluateJs(
            webView, JsCallDispatcher.jsInterfaceName,
            arrayListOf("'lifecycle'", "'hide'")
        )
        super.onPause()
    }

    override fun onResume() {
        JsCallDispatcher.evaluateJs(
            webView, JsCallDispatcher.jsInterfaceName,
            arrayListOf("'lifecycle'", "'show'")
        )
        super.onResume()
    }

    override fun isMainActivity() = true

    override fun getLayoutId2(): Int {
        return R.layout.dialog_web_view
    }

    override fun initViews2() {
        // A null or empty url closes the activity before any view is set up.
        if (TextUtils.isEmpty(this.url)) {
            finish()
            return
        }
        this.isAuto?.let {
            if (!it) {
                OperationTimer.startTimes["signIn"] = SystemClock.uptimeMillis()
            }
        }
        this.progressView = findViewById(R.id.progress_view)
        this.progressView?.apply {
            onCloseListener = ProgressViewFinishListener(this@WebViewDialogActivity)
        }
        this.contentLayout = findViewById(R.id.content)
        // Web view construction can throw; the activity then closes instead of showing an empty
        // dialog.
        try {
            this.webView = TorririxWebView(this, null)
        } catch (e: Exception) {
            finish()
            return
        }
        // Zero width and height with constraints to all four parent edges make the view fill
        // contentLayout.
        val lp = ConstraintLayout.LayoutParams(0, 0)
        this.contentLayout!!.also {
            // 约束到父布局的四条边
            lp.topToTop = it.id
            lp.bottomToBottom = it.id
            lp.leftToLeft = it.id
            lp.rightToRight = it.id
            it.addView(this.webView, lp)
        }
        this.webView?.setBackgroundColor(Color.TRANSPARENT);
        this.webView?.mWebViewCallback = WebViewErrorHandler(this)
        this.loaded = false
        this.webView?.loadUrl(this.url!!)
        this.webView?.let {
            lifecycle.addObserver(it)
        }
        webView?.let {
            WebViewBinder.bind(it, this)
        }
        // This replaces the size on the same ConstraintLayout params with 1x1, keeping the edge
        // constraints. The page loads almost invisibly until onLoadResult sets MATCH_PARENT.
        this.webView?.layoutParams = (this.webView?.layoutParams ?: ViewGroup.LayoutParams(
            1,
            1
        )).apply {
            width = 1
            height = 1
        }
        this.progressView?.bringToFront()
        this.progressView?.showView()
        // 30000 ms gives the page 30 seconds to call loading_finish before OfflineNetTipRunnable
        // runs.
        this.webView?.postDelayed(timeoutRunnable, 30000)
    }

    /**
     * Only a result of exactly 1.0 counts as success; any other value, 0.0 included, is a failure.
     */
    fun onLoadResult(result: Double, message: String, isPermissionError: Boolean) {
        this.webView?.removeCallbacks(timeoutRunnable)
        val status: String
        if (1.0 == result) {
            this.loaded = true
            this.progressView?.setInvisible()
            val offset: Int = this.contentLayout?.height ?: 0  // 使用约束布局的高度
            // The view is moved up by the full content height before ShowViewRunnable is posted.
            // For example, a 1200 px layout gives translationY -1200f.
            this.webView?.translationY = -offset.toFloat()
            this.webView?.layoutParams = (this.webView?.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            this.webView?.post(ShowViewRunnable(this))
            url?.let {
                NetworkHelper.parsePath(it)?.also { urlPath ->
                    OperationTimer.reportElapsed(200, urlPath)
                }
            }
            status = "success"
        } else {
            this.progressView?.setInvisible()
            // isPermissionError true reports "connectFailed"; otherwise "sourceFailed", which is
            // what loading_finish always produces.
            status = if (isPermissionError) "connectFailed" else "sourceFailed"
            val topActivity: Activity? = ForegroundTracker.getInstance().getCurrentActivity()
            // The retry dialog needs a FragmentActivity in the foreground and is shown only while
            // no load has succeeded yet.
            if (topActivity is FragmentActivity) {
                if (!loaded) {
                    val dialog = ConfirmDialog()
                    val arguments = Bundle()
                    arguments.putString("message", message)
                    arguments.putBoolean("more_lines", true)
                    dialog.arguments = arguments
                    dialog.okText = ResourceHelper.getString2(R.string.retry)
                    dialog.cancelText = ResourceHelper.getString2(R.string.common_cancel)
                    dialog.listener = object : ConfirmDialog.ButtonListener() {
                        override fun onCancel(dialog: ConfirmDialog): Boolean {
                            this@WebViewDialogActivity.finish()
                            return false
                        }

                        override fun onConfirm(dialog: ConfirmDialog): Boolean {
                            // Retry reloads the original url and clears loaded, so a second
                            // failure can show the dialog again.
                            this@WebViewDialogActivity.url?.let {
                                loaded = false
                                this@WebViewDialogActivity.webView?.loadUrl(it)
                            }
                            this@WebViewDialogActivity.progressView?.showView()
                            return false
                        }
                    }
                    dialog.show(topActivity)
                }
            }
            url?.let {
                NetworkHelper.parsePath(it)?.also { urlPath ->
                    OperationTimer.reportElapsed(-1, urlPath)
                }
            }
        }
        // A null from is sent as an empty string so the event always carries both keys.
        hashMapOf<String, Any>(
            Pair(
                "torririx_entrancePosition_var",
                this.from ?: ""
            ),
            Pair(
                "torririx_operateResult_var",
                status
            )
        ).also {
            SalamStatManager.getInstance().statEvent("torririx_signIn", it)
        }
    }

    override fun applyDefaultStatusBar() {
        getStatusBar().run {
            // Turns off the default status bar handling and makes the bar transparent.
            params.enabled = false
            statusBarColor(R.color.transparent)
            statusBarStyle(0f, true)
            apply()
        }
    }
}
