/*
 * Plays a loaded PAG file and marks its path as loaded, but only if that path is still the
 * loader's current request.
 */
package dynamicimage

import org.libpag.PAGFile

internal class PagLoadListener(
        private val loader: PagLoader,
        private val path: String) : PAGFile.LoadListener {
    override fun onLoad(pagFile: PAGFile?) {
        if (pagFile != null && loader.currentPath == path) {
            loader.pagView?.play()
            loader.loadedPath = path
        }
    }
}
