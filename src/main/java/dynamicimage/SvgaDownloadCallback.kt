/*
 * When a download finishes and its file exists, this runs the SVGA loader's supplier and then
 * plays the file's path. Failed downloads are ignored.
 */
package dynamicimage

import app.anim.AnimDownloadCache
import java.io.File

internal class SvgaDownloadCallback(private val loader: SvgaLoader) : AnimDownloadCache.LoadListener {
    override fun onLoaded(file: File) {
        if (file.exists()) {
            loader.supplier?.invoke()
            loader.playSvga(file.absolutePath)
        }
    }

    override fun onLoadFailed(msg: String) {
    }
}
