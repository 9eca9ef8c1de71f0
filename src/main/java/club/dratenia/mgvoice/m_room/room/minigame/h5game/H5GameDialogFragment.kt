/*
 * Shows an H5 game in a bottom-anchored dialog, using a TorririxGameWebView built in code and
 * added to the cl_h5Game container. initViews reads the serialized H5GameModel from the arguments
 * and derives aspectRatio from the configured width and height. Both isFullScreen and
 * getHeightLayout read aspectRatio to choose between a sized panel and a full-screen view. The
 * game URL gets the user's token, uid and language appended, and a WebViewCallback can serve
 * http(s) resources from a per-game file cache and turns gamelink URLs into dialog actions. A
 * pay-success event is passed on to the page as a JavaScript call.
 */
package club.dratenia.mgvoice.m_room.room.minigame.h5game

import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.net.http.SslError
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager
import club.dratenia.mgvoice.core.model.game.H5Config
import club.dratenia.mgvoice.core.model.game.H5GameModel
import club.dratenia.mgvoice.core.web.TorririxGameWebView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.window.NotchCompat
import eventbus.EventBus
import eventbus.EventListener
import app.jsbridge.JsCallDispatcher
import app.jsbridge.JsRechargeBridge as MashiH5GameBridge
import app.chat.view.getLanguageCode
import com.blankj.utilcode.util.BarUtils
import statusbar.setLayoutFullscreen
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ScreenUtils
import app.web.TorririxGameWebViewCloseListener
import app.webview.WebViewCallback
import app.webview.WebViewUtils
import webview.WebViewBinder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection
import java.util.Locale

class H5GameDialogFragment : BaseDialogFragment() {

    /**
     * Created in initViews; if creating it throws, the dialog dismisses itself before anything
     * else is set up.
     */
    var webView: TorririxGameWebView? = null
    /**
     * Configured width divided by height; 0.0 means no usable size and selects full-screen mode in
     * isFullScreen and getHeightLayout.
     */
    var aspectRatio = 0.0

    /**
     * 为true全屏
     */
    override fun isFullScreen(): Boolean {
        // Any ratio not above zero counts as full screen, including the 0.0 default before
        // initViews has run.
        return aspectRatio <= 0
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_h5_game
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        // A sized game wraps its content because initViews gives the web view an explicit height,
        // while a full-screen game fills the parent.
        return if (aspectRatio > 0) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun initViews(view: View?) {
        // A missing argument falls back to an empty model, which has no game URL and so leads to
        // the dismiss below.
        val h5GameModel =
            (arguments?.getSerializable("h5GameModel") as H5GameModel?) ?: H5GameModel()
        val activity = activity
        var hasNotch = false
        var safeInsetRect: Rect? = null
        if (null != activity) {
            // Without an activity, hasNotch stays false and no safe-top flag is added to the URL.
            val strategy = NotchCompat.currentICutoutScreenSupportStrategy
            hasNotch = strategy.shouldHandleWindow(activity.window)
            strategy.getWindowFlags(activity.window)
            safeInsetRect = strategy.getWindowBounds(activity.window)
        }
        if (null == safeInsetRect) {
            safeInsetRect = Rect(0, 0, 0, 0)
        }
        val config = h5GameModel.gameConfig ?: H5Config()
        var url = h5GameModel.gameConfig?.gameUrl ?: ""
        val bgColor = config.bgColor ?: ""
        val configWidth = config.width ?: 0
        val configHeight = config.height ?: 0
        // Width 750 and height 1000 give 0.75; if either is missing or 0 the ratio stays 0.0 and
        // the game runs full screen.
        aspectRatio = if (configWidth > 0 && configHeight > 0) {
            configWidth / configHeight.toDouble()
        } else {
            0.0
        }
        // With no URL there is nothing to load, so the dialog closes at once; aspectRatio has
        // already been set by this point.
        if (url.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        val langCode = activity.getLanguageCode()
        val uid = UserCenterManager.getId()
        val token = UserCenterManager.getToken()
        url = if (url.contains("?", ignoreCase = false)) {
            "$url&token=$token&uid=$uid&lang=$langCode"
        } else {
            "$url?token=$token&uid=$uid&lang=$langCode"
        }
        if (hasNotch) {
            // "&" is right here because the lines above always leave a query string on the URL.
            url += "&safeTop=1"
        }
        val clBottomH5Game: ConstraintLayout? = view?.findViewById(R.id.cl_h5Game)
        try {
            // If building the view or registering the bridge throws, the dialog is dismissed and
            // initViews stops.
            val gameWebView = TorririxGameWebView(requireContext(), null)

            // 添加JsBridge
            val h5GameBridge = MashiH5GameBridge()
            // The page reaches this bridge under the JavaScript name JSBridgeService, and through
            // it can close the game view.
            h5GameBridge.closeCallback = TorririxGameWebViewCloseListener(gameWebView)
            gameWebView.addJavascriptInterface(
                h5GameBridge,
                "JSBridgeService"
            )

            // As long as currentGameID stays empty, shouldInterceptRequest below never reads or
            // writes the file cache.
            gameWebView.currentGameID = ""
            gameWebView.gameCacheType = "1"
            webView = gameWebView
        } catch (e: Exception) {
            dismissAllowingStateLoss()
            return
        }
        val id = R.id.cl_h5Game
        // The view starts at size 0 with all four edges pinned to the container; its real width
        // and height are set once it is added.
        val lp = ConstraintLayout.LayoutParams(0, 0)
        lp.topToTop = id
        lp.bottomToBottom = id
        lp.leftToLeft = id
        lp.rightToRight = id
        clBottomH5Game?.addView(webView, lp)
        webView?.let { webView ->
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webView.loadUrl(url)
            val screenWidth = ScreenUtils.getScreenWidth()
            val layoutParams = webView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = screenWidth
            if (aspectRatio > 0) {
                // For example, a 1080 px wide screen with ratio 0.75 gives a height of 1440 px.
                layoutParams.height = (screenWidth / aspectRatio).toInt()
            } else {
                // In full-screen mode the activity layout goes edge to edge, and the view takes
                // the screen height minus the status bar.
                val statusBarHeight = BarUtils.getStatusBarHeight()
                activity.setLayoutFullscreen()
                layoutParams.height = ScreenUtils.getScreenHeight() - statusBarHeight
            }
            // The colour is accepted with or without a leading "#", so "1A1A1A" is parsed as
            // "#1A1A1A"; an empty or unparsable value gives a transparent background.
            webView.setBackgroundColor(
                if (bgColor.isNotEmpty()) {
                    try {
                        if (bgColor.startsWith("#")) {
                            Color.parseColor(bgColor)
                        } else {
                            Color.parseColor("#$bgColor")
                        }
                    } catch (e: IllegalArgumentException) {
                        Color.TRANSPARENT
                    }
                } else {
                    Color.TRANSPARENT
                }
            )
            // The error, progress and page-URL hooks do nothing; only request interception and URL
            // overriding act.
            webView.mWebViewCallback = object : WebViewCallback {
                override fun onResourceError(error: WebResourceError?) {
                }

                override fun onSslError(error: SslError?) {
                }

                override fun onHttpError(error: WebResourceResponse?) {
                }

                override fun onProgress(progress: Int) {
                }

                override fun onPageUrl(url: String?) {}

                /**
                 * 开启本地缓存时把http(s)资源缓存到外部缓存目录，开启filterCache时js、json、html不走缓存
                 */
                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    val url = request?.url?.toString() ?: ""
                    if (this@H5GameDialogFragment.webView != null && this@H5GameDialogFragment.webView?.userLocalCache == true
                        && (url.contains("http://", ignoreCase = false) || url.contains(
                            "https://",
                            ignoreCase = false
                        ))
                        && !url.contains(
                            "company.example",
                            ignoreCase = false
                        ) // 过滤掉项目自身域名下的资源
                    ) {
                        // A URL that java.net.URL cannot parse is left to the web view.
                        val path = try {
                            URL(url).path
                        } catch (e: java.net.MalformedURLException) {
                            return null
                        }
                        if (this@H5GameDialogFragment.webView != null) {
                            // The check uses the URL path, so a query string such as "app.js?v=2"
                            // still counts as ".js" and skips the cache when filterCache is on.
                            if (this@H5GameDialogFragment.webView!!.filterCache && (path.endsWith(".js") || path.endsWith(
                                    ".json"
                                ) || path.endsWith(".html"))
                            ) {
                                return null
                            }
                        }
                        // Without an external cache directory the path is empty, and the request
                        // falls through to a normal load.
                        val cacheDir = view?.context?.externalCacheDir?.path ?: ""
                        val currentGameID = webView.currentGameID

                        if (cacheDir.isNotEmpty() && currentGameID.isNotEmpty()) {
                            // Files live at <externalCache>/h5GameCache/<gameID>/<MD5 of the full
                            // URL>, so URLs that differ only in their query get separate files.
                            val dirPath = cacheDir + "/h5GameCache/" + currentGameID
                            val dir = File(dirPath)
                            if (!dir.exists()) {
                                dir.mkdirs()
                            }
                            val file = File(dirPath + "/" + EncryptUtils.encryptMD5ToString(url))
                            // On a miss the resource is downloaded into the file, and null is
                            // still returned, so the web view fetches it itself this time and only
                            // later requests read the file.
                            if (!file.exists()) {
                                try {
                                    val connection =
                                        FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
                                    val inputStream = connection.inputStream
                                    val contentType = connection.contentType
                                    var mimeType = ""
                                    var charset = ""
                                    // "text/css; charset=UTF-8" gives mime "text/css" and charset
                                    // "UTF-8", "image/png" gives "image/png" with "utf-8", and a
                                    // missing header leaves both as empty strings.
                                    if (contentType != null && contentType != "") {
                                        // 这个contentType是这样的，有的时候是mime，有的时候是mime;charset
                                        if (contentType.contains(";")) {
                                            val contentTypes =
                                                contentType.split(";").dropLastWhile { it.isEmpty() }
                                            mimeType = contentTypes[0]
                                            val split =
                                                contentTypes[1].trim().split("=").dropLastWhile { it.isEmpty() }
                                            charset =
                                                if (contentTypes.size == 2 && split[0].trim()
                                                        .lowercase(Locale.getDefault()) == "charset"
                                                ) {
                                                    split[1].trim()
                                                } else {
                                                    "utf-8"
                                                }
                                        } else {
                                            mimeType = contentType
                                            charset = "utf-8"
                                        }
                                    }
                                    inputStream.use {
                                        FileOutputStream(file).use { os ->
                                            val buf = ByteArray(1024)
                                            // File layout is two prefixed strings (mime type, then
                                            // charset) followed by the raw body, and the hit
                                            // branch below skips both strings in the same order.
                                            WebViewUtils.writePrefixedString(os, mimeType)
                                            WebViewUtils.writePrefixedString(os, charset)
                                            var len: Int
                                            // Copies in 1 KB chunks and stops as soon as read
                                            // returns 0 or -1.
                                            while (inputStream.read(buf).also { len = it } > 0) {
                                                os.write(buf, 0, len)
                                            }
                                        }
                                    }
                                    return null
                                } catch (e: java.lang.Exception) {
                                    // The partial file is removed so a failed download is not
                                    // served later, and the request then falls through to return
                                    // null.
                                    file.delete()
                                    e.printStackTrace()
                                }
                            } else {
                                // On a hit, a connection is still opened to read Content-Type; the
                                // mime type and charset passed to the response come from that
                                // header, not from the stored strings.
                                try {
                                    val connection =
                                        FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
                                    val contentType = connection.contentType
                                    var mimeType = ""
                                    var charset = ""
                                    if (contentType != null && contentType != "") {
                                        // 这个contentType是这样的，有的时候是mime，有的时候是mime;charset
                                        if (contentType.contains(";")) {
                                            val contentTypes =
                                                contentType.split(";").dropLastWhile { it.isEmpty() }
                                            mimeType = contentTypes[0]
                                            val split =
                                                contentTypes[1].trim().split("=").dropLastWhile { it.isEmpty() }
                                            charset =
                                                if (contentTypes.size == 2 && split[0].trim()
                                                        .lowercase(Locale.getDefault()) == "charset"
                                                ) {
                                                    split[1].trim()
                                                } else {
                                                    "utf-8"
                                                }
                                        } else {
                                            mimeType = contentType
                                            charset = "utf-8"
                                        }
                                    }
                                    // The two reads only move the stream past the stored header,
                                    // so the web view receives just the body bytes; the stream is
                                    // handed over open to WebResourceResponse.
                                    val filesYes = FileInputStream(file)
                                    WebViewUtils.readPrefixedString(filesYes)
                                    WebViewUtils.readPrefixedString(filesYes)
                                    return WebResourceResponse(mimeType, charset, filesYes)
                                } catch (e: Exception) {
                                    // Any failure here ends in return null, so the web view loads
                                    // the resource itself.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    return null
                }


                override fun shouldOverrideUrl(url: String?): Boolean {
                    val _url = url ?: ""
                    if (_url.isEmpty()) return false
                    val uri = Uri.parse(_url)
                    val scheme = uri.scheme
                    val path = uri.path
                    if ("gamelink" == scheme || "gameLink" == scheme) {
                        when (path) {
                            "/finish" -> {
                                dismissAllowingStateLoss()
                            }

                            "/mine/mine_wallet" -> {
                                // Opens the recharge dialog; a later tag_pay_success event is what
                                // tells the page about a successful payment.
                                UserHomeManager.getRechargeDialog(UserHomeManager.instance, "quadeLio")
                                    ?.show(
                                        requireActivity()
                                    )
                            }
                        }
                        return true
                    }
                    return false
                }

            }
            // Registers the web view to observe the fragment's lifecycle.
            lifecycle.addObserver(webView)
            this.webView?.let { WebViewBinder.bind(it, this) }
            // When the web view reports that the game has closed, the dialog is dismissed.
            webView.onJoyPlayGameCloseListener = object : MashiH5GameBridge.CloseCallback {
                override fun onClose() {
                    dismiss()
                }
            }
        }
        // Observed with this fragment as the owner; each tag_pay_success event calls the page's
        // onRechargeSuccess() with an empty argument list.
        EventBus.instance.observe(this, "tag_pay_success", object : EventListener<Any>() {
            override fun onEvent(data: Any) {
                JsCallDispatcher.evaluateJs(webView, "onRechargeSuccess()", ArrayList<Any>())
            }
        })
    }
}
