/*
 * Game WebView with its own settings and plain URL loading. initSettings turns on JavaScript, file
 * access, DOM storage, a private database folder, cache-first loading and media playback without a
 * user gesture. loadUrl records the URL and passes an empty header map to the base class's
 * two-argument loadUrl, which adds no default headers for this type.
 */
package club.dratenia.mgvoice.core.web

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings

import java.util.LinkedHashMap

class TorririxBaiShunGameWebView(context: Context, attrs: AttributeSet?) : TorririxWebView(context, attrs) {
    lateinit var currentGameID: String
    lateinit var gameCacheType: String
    override fun getJSInterfaceName(): String {
        return "Game"
    }

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.N)
    override fun initSettings() {
        // The smallest initial scale; together with useWideViewPort, the page starts zoomed out to
        // its full width.
        setInitialScale(1)
        isVerticalScrollBarEnabled = true
        requestFocusFromTouch()
        val settings = settings
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.allowUniversalAccessFromFileURLs = true
        // Cached resources are used even when expired, and the network is used only when nothing
        // is cached.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        // Database storage goes in an app-private folder named webViewdb inside the application's
        // data directory.
        settings.databasePath = context.applicationContext.getDir("webViewdb", Context.MODE_PRIVATE).path
        settings.setSupportZoom(true)
        settings.useWideViewPort = true
        settings.mediaPlaybackRequiresUserGesture = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http content, such as images and media.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.allowContentAccess = true
        }
    }

    /**
     * The request carries no extra headers, because the map is empty and TorririxWebView skips its
     * default headers for this class.
     */
    override fun loadUrl(url: String) {
        initUrl = url
        val headers = LinkedHashMap<String, String>()
        loadUrl(url, headers)
    }

    /**
     * Both setters accept a flag and do nothing with it.
     */
    fun setFilterCache(filterCache: Boolean) {
    }

    fun setUserLocalCache(userLocalCache: Boolean) {
    }
}
