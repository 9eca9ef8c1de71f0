/*
 * Shows an SVGA animation in a container through one reused CommonSVGAView. showLocal plays an
 * existing file, and showUrl plays the cached file or downloads it first through
 * SvgaDownloadCallback. attachView records the parent's size, which playSvga later passes to
 * loadUrl as the sample width and height. playSvga also sets the loop count and a listener whose
 * onFinished runs onReady. clear removes the listener, stops and hides the view and forgets it, so
 * the next show call builds a new view.
 */
package dynamicimage

import app.anim.AnimDownloadCache
import app.anim.AnimFiles
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView
import java.io.File
import app.common.context.NetworkState
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

internal class SvgaLoader(private val context: Context) : FamilyApiProvider() {
    private val grayFilter: ColorMatrixColorFilter by lazy {
        ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0F) })
    }

    /**
     * Tags listed here keep the animation content after it stops or the view is detached. Any
     * other tag clears it.
     */
    private val keepScreens = listOf("medalListFragment", "rankList", "userTitleDialog")

    var svgaView: CommonSVGAView? = null

    private var width = 0
    private var height = 0

    private fun attachView(parent: ViewGroup, gray: Boolean?) {
        if (svgaView == null) {
            svgaView = CommonSVGAView(context).apply {
                // 根据Tag设置是否下页面回来是否需要清除动画内容
                clearsAfterStop = this@SvgaLoader.tag !in keepScreens
                clearsAfterDetached = this@SvgaLoader.tag !in keepScreens
            }
        }
        // Read at attach time. A parent that has not been laid out yet reports 0 for both.
        width = parent.width
        height = parent.height
        svgaView?.let {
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
        playSvga(localPath)
    }

    override fun showUrl(url: String, container: CommonDynamicImageView, gray: Boolean?) {
        if (url.isEmpty()) {
            clear()
            return
        }
        attachView(container, gray)
        if (url.isEmpty()) return
        svgaView?.visibility = View.VISIBLE
        val file = AnimFiles.getCacheFile(url)
        if (!file.exists()) {
            AnimDownloadCache.load(url, SvgaDownloadCallback(this))
        } else {
            supplier?.invoke()
            playSvga(file.absolutePath)
        }
    }

    internal fun playSvga(url: String) {
        // Applies only to the roomMicSeat tag. On any connection type other than the three listed,
        // the view is asked for a sample size of 2; otherwise that setting is cleared.
        if (tag == "roomMicSeat") {
            if (NetworkState.getInstance().getConnectionType() !in listOf("WiFi", "4G", "5G")) {
                svgaView?.expectedInSampleSize = 2
            } else {
                svgaView?.expectedInSampleSize = null
            }
        }
        // A repeatCount of -1 or below gives loops 0. Otherwise 0 gives 1 and 2 gives 3.
        if (repeatCount <= -1) {
            svgaView?.loops = 0
        } else {
            svgaView?.loops = repeatCount + 1
        }
        svgaView?.apply {
            // The listener is replaced on every call and reads onReady only when the animation
            // finishes, so an onReady set after attach still takes effect.
            listener = object : CommonSVGAView.Listener {
                override fun onParsed(svga: SVGAVideoEntity) {}

                override fun createDrawer(svga: SVGAVideoEntity): SVGADynamicEntity =
                        SVGADynamicEntity()

                override fun onError(e: Throwable) {
                }

                override fun onFinished() {
                    onReady?.invoke()
                }

                override fun interceptPlay(svga: SVGAVideoEntity): Boolean = false
            }
            loadUrl(url, muted = false, inSampleWidth = this@SvgaLoader.width, inSampleHeight = this@SvgaLoader.height)
        }
    }

    fun clear() {
        svgaView?.listener = null
        svgaView?.stopAnimation()
        svgaView?.visibility = View.GONE
        svgaView = null
    }


}
