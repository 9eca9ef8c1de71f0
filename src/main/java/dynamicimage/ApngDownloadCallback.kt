/*
 * When a download finishes and its file exists, this runs the APNG loader's supplier and then
 * plays the file's path. Failed downloads are ignored.
 */
package dynamicimage

import app.anim.AnimDownloadCache
import java.io.File

internal class ApngDownloadCallback(private val loader: ApngLoader) : AnimDownloadCache.LoadListener {
    override fun onLoaded(file: File) {
        if (file.exists()) {
            loader.supplier?.invoke()
            loader.playApng(file.absolutePath)
        }
    }

    override fun onLoadFailed(msg: String) {
    }
}
