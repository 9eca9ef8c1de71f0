/*
 * Hosts an H5 game in a web view. It loads the game either from a local unzipped copy, from a
 * freshly downloaded zip, or straight from a URL. initViews builds the web view and reads the
 * model, room id, role and height from the arguments. It then attaches the JS bridge under the
 * name "NativeBridge", colors the background, and loads the game. If the web view cannot be built
 * or the URL is empty, it calls fallbackAction and stops. A parse failure in a zip URL only skips
 * loading, and the payment-success listener is still registered. The companion helpers download a
 * game zip into the folder from getCacheDir and run a JavaScript call on the fragment's web view.
 */
package club.dratenia.mgvoice.m_room.room.minigame.h5game

import app.game.h5.GameModelBundle
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.context.AppContextHolder
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.game.H5Config
import club.dratenia.mgvoice.core.model.game.H5GameModel
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.web.TorririxBaiShunGameWebView
import com.liulishuo.okdownload.DownloadTask
import eventbus.EventBus
import eventbus.EventListener
import app.game.h5.EvaluateJsCallback
import app.game.h5.FragmentLaunchAction
import app.game.h5.GameEventDispatcher
import app.game.h5.GameUnzipTask
import app.game.h5.H5GameJsBridge
import app.game.h5.JsMethodInvoker
import app.game.h5.StoreStatParams
import app.game.h5.SwitchTaskAction
import app.game.h5.WalletUpdateTask
import app.image.DpConverter
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ScreenUtils
import webview.WebViewBinder
import java.io.File

/**
 * H5游戏加载WebView
 */
class H5BAISHUNGameFragment : BaseFragment() {

    /**
     * Public so that companion helpers and the bridge callbacks can reach it; it stays null if
     * construction failed.
     */
    var webView: TorririxBaiShunGameWebView? = null

    private var roomId: String = ""
    private var role: Int = 0
    private var height: Int = 0

    private var gameModel: H5GameModel? = null
    var loaded = false
    /**
     * Set by the host before the fragment starts. When it is null, the failure paths in initViews
     * just return and leave an empty container.
     */
    @JvmField internal var fallbackAction: (() -> Unit)? = null
    override fun getLayoutId(): Int = R.layout.fragment_h5_baishun_game

    override fun initViews(view: View) {
        val container: ConstraintLayout? = view.findViewById<ConstraintLayout>(R.id.cl_BSGame)

        // Construction is wrapped so that a web view that cannot be created on the device ends the
        // setup at once, before any arguments are read.
        try {
            //创建webView实例
            webView = TorririxBaiShunGameWebView(requireContext(), null)
            webView?.currentGameID = ""
            webView?.gameCacheType = "1"
        } catch (e: Exception) {
            fallbackAction?.invoke()
            return //webView 创建失败（兼容性问题），直接返回
        }


        gameModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (arguments?.let { GameModelBundle.getGameModel(it) } as H5GameModel?) ?: H5GameModel()
        } else {
            (arguments?.getSerializable("h5GameModel") as H5GameModel?) ?: H5GameModel()
        }
        roomId = arguments?.getString("room_id", "") ?: ""
        role = arguments?.getInt("role", 0) ?: 0
        height = arguments?.getInt("height", 0) ?: 0

        // gameModel was just assigned a non-null value above, since a missing argument falls back
        // to a new H5GameModel.
        val mH5GameConfig = gameModel!!.gameConfig ?: H5Config()

        val screenWidth = ScreenUtils.getScreenWidth()
        //父容器中的布局参数
        val vlp = ConstraintLayout.LayoutParams(0, 0).apply {
            leftToLeft = R.id.cl_BSGame
            rightToRight = R.id.cl_BSGame
            topToTop = R.id.cl_BSGame
            bottomToBottom = R.id.cl_BSGame
        }
        //当前游戏宽度
        if (height > 0 && screenWidth > height) {
            vlp.marginStart = DpConverter.dpToPx(30)
            vlp.marginEnd = DpConverter.dpToPx(30)
        }

        // The 0 by 0 size with all four sides tied to cl_BSGame makes the web view stretch to fill
        // the container.
        container?.addView(webView, vlp)

        webView?.let {
            //H5交互
            val gameApi =
                H5GameJsBridge(gameModel!!, roomId, role).also { bridge ->
                    bridge.configCallback = JsMethodInvoker(this)
                    bridge.destroyCallback = FragmentLaunchAction(this)
                    bridge.rechargeCallback = SwitchTaskAction(this, 0)
                    bridge.gameActionCallback = GameEventDispatcher(this)
                }

            // The bridge is attached before any URL is loaded, so the page can reach
            // "NativeBridge" from its first script.
            it.addJavascriptInterface(gameApi, "NativeBridge")
        }

        val gameUrl = mH5GameConfig.gameUrl ?: ""

        val bgColor = mH5GameConfig.bgColor ?: ""

        if (gameUrl.isEmpty()) {
            fallbackAction?.invoke()
            return
        } // 游戏地址错误，页面直接关闭

        //设置背景色
        webView?.setBackgroundColor(
            try {
                when {
                    bgColor.isEmpty() -> Color.TRANSPARENT
                    bgColor.startsWith("#", false) -> Color.parseColor(bgColor)
                    else -> Color.parseColor("#$bgColor")
                }
            } catch (e: IllegalArgumentException) {
                Color.TRANSPARENT
            }
        )

        // 地址解析失败时不加载游戏，但仍注册支付监听
        run load@{
            if (gameUrl.endsWith(".zip")) {
                val gName = mH5GameConfig.gameName  ?: ""
                //"/data/club.dratenia.mgvoice/bai_shun%252Fbet-war.zip" 获取bet-war启动html
                val absoluteData: String
                //bai_shun%252Fbet-war文件创建在这个目录下
                val cacheDir: String
                // With a URL ending in "x/pack/bet-war.zip", absoluteData becomes "bet-war", the
                // file name without its last 4 characters, and cacheDir becomes "pack", the
                // segment before it. A URL with no separator makes the second substring throw, and
                // loading is skipped.
                try {
                    val separator = File.separator
                    absoluteData = gameUrl.substring(gameUrl.lastIndexOf(separator).plus(1), gameUrl.length - 4)
                    cacheDir = gameUrl.substring(0, gameUrl.lastIndexOf(separator)).let {
                        it.substring(it.lastIndexOf(separator).plus(1), it.length)
                    }
                } catch (e: Exception) {
                    return@load
                }
                // The stats callback, lifecycle observer and binder are set up before either the
                // cached file or the download result is loaded.
                webView?.let {
                    it.mWebViewCallback = StoreStatParams()
                    lifecycle?.addObserver(it)
                    webView?.let { web -> WebViewBinder.bind(web, this) }
                }

                // The folder key joins the game name and the parent segment. For example, a name
                // "g" with segment "pack" gives the folder "gpack".
                val gameDir = getCacheDir(gName + cacheDir)

                // The cache is only used when the folder and its <absoluteData>/index.html both
                // exist; any other case starts a download with the same folder and game path.
                if (absoluteData.isNotEmpty() && gameDir.exists()) {
                    //xxx/bet-war
                    val gamePath = gameDir.absolutePath + '/' + absoluteData + "/index.html"
                    val file = File(gamePath)
                    if (file.exists()) {
                        val map = hashMapOf(
                            "bsgame_event" to "通过缓存打开游戏",
                            "bsgame_url" to gameUrl,
                            "bsgame_cache_path" to file.toString()
                        )
                        SalamStatManager.getInstance().statEvent("torririx_BSGame", map)

                        webView?.loadUrl("file://${file.absolutePath}")
                    } else {
                        downloadGame(this, gameUrl, gName + cacheDir, absoluteData)
                    }
                } else {
                    downloadGame(this, gameUrl, gName + cacheDir, absoluteData)
                }
            } else {
                //非zip地址，直接打开H5游戏
                webView?.let {
                    it.loadUrl(gameUrl)
                    // This branch uses the StoreStatParams callback, as the zip branch does.
                    it.mWebViewCallback = StoreStatParams()
                    lifecycle?.addObserver(it)
                    webView?.let { web -> WebViewBinder.bind(web, this) }
                }
            }
        }

        // Each payment success posts a WalletUpdateTask onto the web view's message queue. If the
        // web view is null, nothing is posted.
        EventBus.instance.observe(this, "tag_pay_success", object : EventListener<Any>() {
            override fun onEvent(data: Any) {
                webView?.post(WalletUpdateTask(this@H5BAISHUNGameFragment))
            }
        })
    }

    companion object {

        /**
         * The zip is saved as the hex MD5 of the URL plus ".zip", inside the same getCacheDir
         * folder that initViews checks, and the task is tagged with that folder name. A stats
         * event is logged before the task is queued, and GameUnzipTask gets the game path and URL
         * to continue from there.
         */
        internal fun downloadGame(fragment: H5BAISHUNGameFragment, url: String, destDirName: String, gamePath: String) {
            val dstName = EncryptUtils.encryptMD5ToString(url) + ".zip"
            val file = File(fragment.getCacheDir(destDirName), dstName)
            val request =
                DownloadTask.Builder(url, Uri.fromFile(file)).setPriority(11000).build().also {
                    it.tag = destDirName
                }
            val pairs = arrayOf("bsgame_event" to "download zip", "bsgame_url" to url)
            val map = hashMapOf(*pairs)
            SalamStatManager.getInstance().statEvent("torririx_BSGame", map)
            request.enqueue(GameUnzipTask(fragment, gamePath, url))
        }

        /**
         * The data string is pasted in raw, so it must already be valid JavaScript. For example,
         * method "onConfig" with data {"a":1} runs javascript:onConfig({"a":1}), and nothing runs
         * if the web view is null.
         */
        @JvmStatic fun evaluateJs(fragment: H5BAISHUNGameFragment, method: String, data: String) {
            val builderScript = """javascript:$method($data)"""
            fragment.webView?.evaluateJavascript(builderScript, EvaluateJsCallback() as android.webkit.ValueCallback<String>)
        }

    }

    /**
     * Prefers <external cache>/bai_shun/<dir>. When the fragment has no context or there is no
     * external cache path, it uses bai_shun/<dir> under the app's files directory. It only builds
     * the File and never creates the folder.
     */
    internal fun getCacheDir(dir: String): File {
        val externalCacheDir = context?.externalCacheDir?.path ?: ""
        val dataDir = if (externalCacheDir.isNotEmpty()) {
            File("$externalCacheDir/bai_shun/$dir")
        } else {
            null
        }
        return dataDir ?: File(AppContextHolder.appContext.filesDir, "bai_shun/$dir")
    }

}
