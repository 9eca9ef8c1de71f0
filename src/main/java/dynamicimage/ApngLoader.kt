/*
 * Shows an APNG animation inside a container by attaching one reused ImageView and decoding the
 * file into a drawable off the main thread. showLocal plays an existing file directly. showUrl
 * plays the cached file if it exists; otherwise it starts a download whose callback later calls
 * playApng. playApng stores the requested path in currentPath and installs the decoded drawable
 * only if that path is still current when decoding ends, so a later request wins over a slower
 * earlier one. clear cancels pending decodes and drops the view, so the next show call builds a
 * fresh one.
 */
package dynamicimage

import app.anim.AnimDownloadCache
import app.anim.AnimFiles
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.github.penfeizhou.animation.apng.APNGDrawable as ApngDrawable
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.github.penfeizhou.animation.loader.FileLoader as PathLoader

internal class ApngLoader(private val context: Context) : FamilyApiProvider() {
    /**
     * Built on first use. Saturation 0 makes the image grayscale, and every gray request shares
     * this one filter instance.
     */
    private val grayFilter: ColorMatrixColorFilter by lazy {
        ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0F) })
    }

    private var scope: CoroutineScope? = null

    private var imageView: ImageView? = null
    private var drawable: ApngDrawable? = null

    /**
     * currentPath is the latest path requested, and loadedPath is the one whose drawable is shown.
     * They differ while a decode is in flight.
     */
    private var currentPath: String? = null
    private var loadedPath: String? = null

    /**
     * Creates the ImageView once, then moves it into parent if it sits elsewhere. A null gray
     * leaves the current color filter as it is, so showLocal keeps any filter an earlier showUrl
     * set.
     */
    private fun attachView(parent: ViewGroup, gray: Boolean?) {
        if (imageView == null) {
            imageView = ImageView(context)
        }
        imageView?.let {
            if (it.parent == null) {
                parent.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else if (it.parent != parent) {
                (it.parent as? ViewGroup)?.removeView(it)
                parent.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            it.visibility = View.VISIBLE
            if (gray != null) {
                it.colorFilter = if (gray) grayFilter else null
            }
        }
    }

    override fun showLocal(localPath: String, container: CommonDynamicImageView) {
        if (localPath.isEmpty() || !File(localPath).exists()) {
            clear()
            return
        }
        attachView(container, null)
        if (imageView != null) {
            playApng(localPath)
        }
    }

    override fun showUrl(url: String, container: CommonDynamicImageView, gray: Boolean?) {
        if (url.isEmpty()) {
            clear()
            return
        }
        attachView(container, gray)
        if (imageView != null) {
            val file = AnimFiles.getCacheFile(url)
            if (!file.exists()) {
                AnimDownloadCache.load(url, ApngDownloadCallback(this))
            } else {
                supplier?.invoke()
                playApng(file.absolutePath)
            }
        }
    }

    internal fun playApng(path: String) {
        // Does nothing when this path is already loaded and its drawable exists. Any other path
        // starts a new decode.
        if (path != loadedPath || drawable == null) {
            currentPath = path
            if (scope == null) {
                scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
            }
            scope?.launch {
                val loadPath = path
                val newDrawable = withContext(Dispatchers.IO) {
                    ApngDrawable(PathLoader(loadPath))
                }
                newDrawable.registerAnimationCallback(ApngDrawableCallback(this@ApngLoader))
                // Only show the result if no other path was requested while decoding
                if (currentPath == loadPath) {
                    drawable = newDrawable
                    // A repeatCount of 0 gives a loop limit of 1, and 2 gives 3. A value of -1 or
                    // less passes -1.
                    newDrawable.setLoopLimit(if (repeatCount > -1) repeatCount + 1 else -1)
                    imageView?.setImageDrawable(newDrawable)
                    loadedPath = loadPath
                }
            }
        }
    }

    fun clear() {
        drawable?.stop()
        drawable?.callback = null
        imageView?.setImageDrawable(null)
        imageView?.visibility = View.GONE

        currentPath = null
        loadedPath = null
        // Cancelling the scope drops any decode still running. Setting it to null lets playApng
        // create a new scope later.
        scope?.cancel()
        scope = null
        imageView = null
    }
}
