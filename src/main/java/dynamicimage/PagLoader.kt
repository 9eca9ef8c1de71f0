/*
 * Shows a PAG animation in a container through one reused PAGImageView. showLocal plays an
 * existing file. showUrl plays the cached file, or downloads it first and lets PagDownloadCallback
 * call playPag. playPag sets currentPath and loads the file asynchronously, and PagLoadListener
 * plays it only if currentPath still matches, so a newer request overrides an older one. clear
 * detaches the listener, resets both paths and drops the view.
 */
package dynamicimage

import app.anim.AnimDownloadCache
import app.anim.AnimFiles
import android.content.Context
import android.view.View
import android.view.ViewGroup
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import java.io.File
import org.libpag.PAGImageView

internal class PagLoader(private val context: Context) : FamilyApiProvider() {

    var pagView: PAGImageView? = null

    /**
     * Created once per loader and reused for every view it builds. clear removes it from the view
     * but keeps the instance.
     */
    private var listener: PagAnimationListener? = null

    var currentPath: String? = null
    var loadedPath: String? = null

    private fun attachView(parent: ViewGroup) {
        if (pagView == null) {
            pagView = PAGImageView(context).apply {
                if (onReady != null) {
                    // Attached only if onReady is already set when the view is created.
                    listener ?: PagAnimationListener(this@PagLoader).also { listener = it }
                    addListener(listener)
                }
            }
        }
        pagView?.let {
            if (it.parent == null) {
                parent.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else if (it.parent != parent) {
                (it.parent as? ViewGroup)?.removeView(it)
                parent.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            it.visibility = View.VISIBLE
            // A repeatCount of 0 passes 1, 2 passes 3, and -1 passes 0.
            it.setRepeatCount(repeatCount + 1)
        }
    }

    override fun showLocal(
            localPath: String, container: CommonDynamicImageView) {
        if (localPath.isEmpty() || !File(localPath).exists()) {
            clear()
            return
        }
        attachView(container)
        playPag(localPath)
    }

    override fun showUrl(
            url: String, container: CommonDynamicImageView, gray: Boolean?) {
        if (url.isEmpty()) {
            clear()
            return
        }
        attachView(container)
        pagView?.let {
            val file = AnimFiles.getCacheFile(url)
            if (!file.exists()) {
                AnimDownloadCache.load(url, PagDownloadCallback(this))
            } else {
                supplier?.invoke()
                playPag(file.absolutePath)
            }
        }
    }

    internal fun playPag(path: String) {
        // Reloads when the path differs from the loaded one or the view is not playing, so the
        // same path restarts after playback stops.
        if (path != loadedPath || pagView?.isPlaying != true) {
            currentPath = path
            pagView?.setPathAsync(path, PagLoadListener(this, path))
        }
    }

    fun clear() {
        pagView?.removeListener(listener)
        currentPath = null
        loadedPath = null
        pagView?.visibility = View.GONE
        pagView?.setComposition(null)
        pagView = null
    }

}
