/*
 * Game WebView that reads cache options from the game URL's query before loading. loadUrl sets
 * currentGameID, gameCacheType, userLocalCache and filterCache from the dy_id and needCached
 * parameters, and switches to no-cache mode for type "3". When local caching applies, it compares
 * H5Version with the version stored for that game in BadgeTipsPreference and deletes the game's
 * folder under the external cache dir when the two differ. Every path ends in the base class's
 * two-argument loadUrl, which adds the headers.
 */
package club.dratenia.mgvoice.core.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings

import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.LinkedHashMap

import app.user.badge.BadgeTipsPreference

import app.jsbridge.JsRechargeBridge

class TorririxGameWebView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?) : TorririxWebView(context, attrs) {
    /**
     * Set by loadUrl unless the URL fails to parse. It is empty for about:blank, for the oss host
     * and for URLs without dy_id.
     */
    lateinit var currentGameID: String
    /**
     * Assigned only when a query is parsed; about:blank, oss-host and unparsable URLs leave the
     * earlier value, or none at all, which makes a read throw.
     */
    lateinit var gameCacheType: String
    var userLocalCache: Boolean = false
    var filterCache: Boolean = false
    var onJoyPlayGameCloseListener: JsRechargeBridge.CloseCallback? = null
    override fun getJSInterfaceName(): String {
        return "Game"
    }

    override fun loadUrl(url: String) {
        initUrl = url
        val headers = LinkedHashMap<String, String>()

        //解析URL参数, H5Version变化时清除本地缓存
        if (url == "about:blank") {
            currentGameID = ""
            loadUrl(url, headers)
            return
        }
        // For the oss host only the game id is cleared; the cache type and flags keep their values
        // from the last load.
        if (url.contains("oss.partyapp.example")){
            currentGameID = ""
        } else {
            val query = try {
                // A URL without a query gives null here, which becomes "", so every field below
                // falls back to its default.
                URL(url).query ?: ""
            } catch (e: MalformedURLException) {
                // A javascript: or data: url (a bridge callback) loads as it is and leaves the game's settings.
                loadUrl(url, headers)
                return
            }
            val maps = HashMap<String, String?>()
            if (query.isNotEmpty()) {
                // "dy_id=7&needCached=2&flag" gives {dy_id: "7", needCached: "2", flag: ""}.
                // Splitting at the first '=' keeps "a=b=c" as a → "b=c", a repeated key keeps its
                // last value, and nothing is URL-decoded.
                val fields = query.split("&")
                for (field in fields) {
                    val index = field.indexOf("=")
                    val key = if (index < 0) field else field.substring(0, index)
                    val value = if (index < 0) "" else field.substring(index + 1)
                    maps[key] = value
                }
            }
            if (maps.containsKey("needCached")) {
                this.gameCacheType = maps["needCached"]!!
            } else {
                this.gameCacheType = "1"
            }
            currentGameID = if (maps.containsKey("dy_id")) {
                maps["dy_id"]!!
            } else {
                ""
            }

            // needCached "1" or missing → userLocalCache only; "2" → both flags; "3" → neither
            // flag plus LOAD_NO_CACHE; any other value → neither flag. Nothing here sets cacheMode
            // back, so after a type "3" load it stays LOAD_NO_CACHE on this view.
            this.userLocalCache = this.gameCacheType == "1" || this.gameCacheType == "2"

            this.filterCache = this.gameCacheType == "2"

            if (this.gameCacheType == "3") {
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
            }

            // Version checks run only for games that have a dy_id and a local-cache type of "1" or
            // "2".
            if (userLocalCache && currentGameID.isNotEmpty()) {
                val isH5Version = maps.containsKey("H5Version")
                val H5VersionString = if (isH5Version) {
                    maps["H5Version"]!!
                } else {
                    "0"
                }

                // For dy_id "42" the key is "42 version". Both the stored value and a missing
                // H5Version default to "0", so a game that never sends H5Version never clears its
                // cache.
                val key = "$currentGameID version"
                val version = BadgeTipsPreference.badgeTips.preferences.getString(key,"0")
                if (H5VersionString != version) {
                    var basePath = ""
                    if (context != null) {
                        val cacheDir = context.externalCacheDir
                        if (cacheDir != null) {
                            val cachePath = cacheDir.path
                            if (cachePath != null) {
                                basePath = cachePath
                            }
                        }
                    }
                    if (basePath.isNotEmpty()) {
                        val file = File("$basePath/h5GameCache/$currentGameID")
                        if (file.exists() && file.isDirectory) {
                            // Only the direct children are deleted. File.delete fails on a
                            // non-empty directory, so nested folders, and then the game folder
                            // itself, stay if they still hold files.
                            val children = file.listFiles()
                                    if (children != null && children.isNotEmpty()) {
                                        children.indices.forEach { i ->
                                            children[i].delete()
                                        }
                                    }
                            file.delete()
                        }
                    }
                }
                // The incoming version is saved whether or not it changed, after any deletion.
                BadgeTipsPreference.badgeTips.preferences.edit().putString(key,H5VersionString).apply()
            }
        }
        loadUrl(url, headers)
    }
}
