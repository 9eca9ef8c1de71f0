/*
 * Shows a user title as an SVGA animation, a Lottie animation or a plain image, chosen by the file
 * suffix of the title's preview picture URL. Init inflates the layout and finds the three child
 * views only outside the layout editor, so in edit mode they stay null and later calls skip them.
 * setUserTitleData makes the matching child visible and loads into it. The SVGA branch reuses a
 * cached file when one exists and otherwise downloads it first, then plays it through playSvga.
 */
package club.dratenia.mgvoice.core.widget.userTitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView
import app.anim.AnimDownloadCache
import app.anim.AnimFiles
import app.anim.LottieHelper
import app.binding2.ImagePipelineInitializer
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import java.io.File

/**
 * user title view, shown as svga, lottie or image
 */
class UserTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    companion object {
        const val defaultLoops = 0
    }

    var svgaView: CommonSVGAView? = null
    var lottieView: AutoPauseLottieView? = null
    var imageView: BaseImageView? = null
    init {
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_user_title, this, true)

            svgaView = findViewById(R.id.svga_title)
            lottieView = findViewById(R.id.lottie_title)
            imageView = findViewById(R.id.iv_title)
        }
    }
    /**
     * 播放 svga 动画
     * @param localFilePath 本地文件 path
     * @param url 网络 url
     */
    fun playSvga(localFilePath: String?, url: String?) {
        // A non-blank local path wins over the URL; a blank path together with a null URL loads
        // nothing.
        val dataProvider = if (localFilePath.isNullOrBlank()) {
            url
        } else {
            localFilePath
        }
        svgaView?.run {
            loops = defaultLoops
            listener = CommonDynamicImageView.SvgaCallback()
            dataProvider?.let { loadUrl(it) } // 可能是 url，也可能是本地路径
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        svgaView?.stopAnimation(true)
    }

    fun setUserTitleData(userTitle: StoreGoodsDetail) {
        // A missing preview picture gives an empty string, which matches neither suffix and so
        // goes to the image branch.
        val url = userTitle.previewPic?.picUrl.orEmpty()
        // Suffix matching is case-sensitive, so a name ending in .SVGA is treated as an image.
        if (url.endsWith(".svga")) {
            svgaView?.visibility = VISIBLE
            val cacheFile = AnimFiles.getCacheFile(url)
            if (cacheFile.exists()) {
                playSvga(cacheFile.absolutePath, url)
            } else {
                AnimDownloadCache.download(url, object : AnimDownloadCache.DownloadListener {
                    override fun onDownloaded(file: File) {
                        playSvga(file.absolutePath, url)
                    }

                    override fun onDownloadFailed(msg: String) {}
                })
            }
        } else if (url.endsWith(".zip")){
            lottieView?.visibility = VISIBLE
            LottieHelper.loadUrlAnimation(context, url, lottieView)
        } else {
            imageView?.visibility = VISIBLE
            imageView?.let {
                // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
                ImagePipelineInitializer.createViewUrlRequest(it, url).apply { scaleType = ImageView.ScaleType.FIT_XY }.load()
            }
        }
    }
}
