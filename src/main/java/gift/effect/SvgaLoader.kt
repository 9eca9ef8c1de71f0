/*
 * Holds one lazily created SVGAParser that decodes SVGA animations from bundled assets or from a
 * URL, and reports to the caller's ParseCompletion.
 */
package gift.effect

import com.opensource.svgaplayer.SVGAParser
import java.net.URL

object SvgaLoader {
    val playerLazy: Lazy<SVGAParser> = lazy(SvgaPlayerProvider())

    private val player: SVGAParser
        get() {
            return playerLazy.value
        }

    @JvmStatic
    fun playAssetSvga(assets: String, callback: SVGAParser.ParseCompletion) {
        player.decodeFromAssets(assets, callback, null, null, null)
    }

    @JvmStatic
    fun playUrlSvga(url: String, callback: SVGAParser.ParseCompletion) {
        // URL(url) throws MalformedURLException for a malformed string.
        player.decodeFromURL(URL(url), callback, null, null, null)
    }
}
