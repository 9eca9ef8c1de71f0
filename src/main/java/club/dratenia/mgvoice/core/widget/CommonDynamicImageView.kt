package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView

import com.airbnb.lottie.LottieDrawable

import download.LottieLoader
import download.ResDownloader
import download.resCacheFile

import imageload.ImageLoader

import com.airbnb.lottie.LottieComposition

import viewext.hide

import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

class CommonDynamicImageView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0, 0) {

    private val imageView: BaseImageView?
    private var svgaView: CommonSVGAView? = null
    private var lottieView: AutoPauseLottieView? = null
    var onDownloadResComplete: (() -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_common_dynamic_image_view, this, true)
        imageView = findViewById(R.id.iv_image)
    }


    /**
     * A null or blank url falls back to backupvalue; for example, ("", "a.svga") loads "a.svga".
     * Nothing happens until svgaView exists.
     */
    fun loadSvga(url: String?, backupvalue:String) {
        var tempurl = url;
        if (tempurl.isNullOrBlank()){
            tempurl = backupvalue;
        }
        svgaView?.run {
            loops = DEFAULT_LOOPS
            eventListener = SvgaCallback()
            loadUrl(tempurl)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        svgaView?.e()
    }

    /**
     * An empty url clears the view. The Lottie and SVGA views are dropped so a later call creates
     * them again, while the inflated image view is only hidden.
     */
    fun setResUrl(url: String) {
        if (url.isEmpty()) {
            imageView?.hide()
            svgaView?.hide()
            lottieView?.hide()
            lottieView = null
            svgaView?.e()
            svgaView = null
            return
        }

        when {

            // The type is chosen by suffix: ".zip" plays through Lottie, ".svga" through SVGA, and
            // anything else goes to the image loader. The views are created lazily and reused.
            url.endsWith(".zip") ->{
                if(lottieView == null){
                    lottieView = AutoPauseLottieView(context)
                    // Added at full size after the inflated layout, so it draws above the image
                    // view.
                    addView(lottieView,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                }

                lottieView?.run {
                    visibility = View.VISIBLE
                    repeatCount = LottieDrawable.INFINITE
                    LottieLoader.load(url, context, object : LottieLoader.OnLoadListener {
                        override fun onLoaded(composition: LottieComposition?) {
                            // With a null composition, neither the callback nor playback runs.
                            composition ?: return
                            onDownloadResComplete?.invoke()
                            setComposition(composition)
                            h()
                        }
                    })
                }

                svgaView.hide()
                imageView.hide()
            }

            url.endsWith(".svga") -> {
                if (svgaView == null) {
                    svgaView = CommonSVGAView(context)
                    addView(svgaView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                }
                svgaView?.run {
                    visibility = View.VISIBLE
                    if (url.isEmpty()) {
                        return
                    }

                    // A cached file plays from its local path, with the remote url as the
                    // fallback.
                    val file = resCacheFile(url)
                    if (!file.exists()) {
                        // Not cached yet: download it first, then play
                        ResDownloader.download(url)
                            .subscribe({
                                svgaView?.loadUrl(url)
                            }, {})
                        return
                    }
                    onDownloadResComplete?.invoke()
                    loadSvga(file.absolutePath, url)
                }

                imageView.hide()
                lottieView.hide()
            }

            else -> {
                imageView?.let {
                    it.visibility = View.VISIBLE
                    ImageLoader.request(it, url)
                        .apply { scaleType = ImageView.ScaleType.FIT_CENTER }
                        .load()
                }

                svgaView.hide();
                lottieView.hide();
            }
        }
    }

    companion object {
        private const val DEFAULT_LOOPS = 0
    }

    /**
     * Every event is ignored, intercept never claims the entity, and dynamicEntity uses the
     * interface default.
     */
    class SvgaCallback : CommonSVGAView.SvgaEventListener {
        override fun onFinished() {
        }

        override fun onError(e: Throwable) {
        }

        override fun onLoaded(entity: SVGAVideoEntity) {
        }

        override fun dynamicEntity(entity: SVGAVideoEntity): SVGADynamicEntity {
            return super.dynamicEntity(entity)
        }

        override fun intercept(entity: SVGAVideoEntity): Boolean {
            return false
        }

    }
}
