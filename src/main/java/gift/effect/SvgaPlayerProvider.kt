/*
 * Creates the parser for SvgaLoader's lazy holder: it takes the library's shared parser and
 * initialises it and the SVGA cache with the application context.
 */
package gift.effect

import app.common.context.AppContextHolder
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGACache

class SvgaPlayerProvider : Function0<SVGAParser> {
    override fun invoke(): SVGAParser {
        val player = SVGAParser.shareParser()
        val appContext = AppContextHolder.getAppContext().applicationContext
        player.init(appContext)
        SVGACache.onCreate(appContext)
        return player
    }
}
