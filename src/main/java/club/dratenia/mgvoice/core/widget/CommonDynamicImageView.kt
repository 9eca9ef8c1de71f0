/*
 * Shows a picture from a URL in a frame that holds an inflated image view. The load methods pick a
 * handler by the URL's extension: svga, pag, lottie and apng go to one FamilyApiProvider loader,
 * kept in the loader field and reused while the kind stays the same, and any other URL becomes a
 * static image request. setResUrl is a separate path that adds its own SVGA and Lottie child views
 * on first use and fetches a cached SVGA file before playing. The source and repeatCount fields
 * are copied into the loader each time one is fetched. Detaching stops the SVGA child and, once
 * opted in, releases everything.
 */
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

import app.anim.AnimDownloadCache
import app.anim.AnimFiles
import app.anim.LottieHelper

import app.binding2.ImagePipelineInitializer

import com.airbnb.lottie.LottieComposition

import app.chat.view.setGone as hide

import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity

import app.chat.helper.DynamicImageSupplier
import dynamicimage.ApngLoader
import dynamicimage.FamilyApiProvider
import dynamicimage.LottieLoader as LottieFileLoader
import dynamicimage.PagLoader
import dynamicimage.SvgaLoader
import java.io.File

open class CommonDynamicImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    /**
     * Set once in init from the inflated layout; every later use is null-safe.
     */
    private val imageView: BaseImageView?
    private var svgaView: CommonSVGAView? = null
    /**
     * Built only by setResUrl's .zip branch and dropped again by setResUrl("").
     */
    private var lottieView: AutoPauseLottieView? = null
    /**
     * Invoked only on setResUrl's .zip and .svga paths, once the file is at hand.
     */
    var onDownloadResComplete: (() -> Unit)? = null

    /** Runs when an animated picture is at hand and starts to play. */
    @JvmField
    var callback: (() -> Unit)? = null

    /** The screen the picture shows in: the loaders keep or clear their content by it. */
    var source: String? = null

    /** The avatar style ("roomMicSeat" ...), read by the loaders as source is. */
    var imageTag: String?
        get() = source
        set(value) {
            // Both names write the same field, so whichever was set last is the one the loaders
            // get.
            source = value
        }

    /** Plays after the first; -1 repeats for ever. */
    var repeatCount = -1
    private var autoRelease = false
    /**
     * The current loader: set by loaderFor, and nulled by clear.
     */
    private var loader: FamilyApiProvider? = null

    init {
        // With attachToRoot true the layout is added as a child before iv_image is looked up.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_common_dynamic_image_view, this, true)
        imageView = findViewById(R.id.iv_image)
    }


    /**
     * A null or blank url falls back to backupvalue, so loadSvga(null, "a.svga") loads "a.svga".
     * Nothing happens until setResUrl has created svgaView.
     */
    fun loadSvga(url: String?, backupvalue:String) {
        var tempurl = url;
        if (tempurl.isNullOrBlank()){
            tempurl = backupvalue;
        }
        svgaView?.run {
            loops = DEFAULT_LOOPS
            listener = SvgaCallback()
            loadUrl(tempurl)
        }
    }

    /**
     * The SVGA child is stopped on every detach, but loader and image are cleared only after
     * setAutoReleaseWhenDetached(true).
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        svgaView?.stopAnimation(true)
        if (autoRelease) {
            release()
        }
    }

    /** Shows url by its kind: svga, pag, lottie (.json, .zip) and apng play animated, the rest as an image. */
    fun load(url: String, gray: Boolean? = null) {
        val next = loaderFor(url)
        if (next == null) {
            // Clearing first stops an animation from an earlier call before the static image
            // shows.
            clear()
            imageView?.let {
                it.visibility = View.VISIBLE
                // An empty URL empties the image and sends no request.
                if (url.isEmpty()) {
                    it.setImageDrawable(null)
                    return
                }
                ImagePipelineInitializer.createViewUrlRequest(it, url)
                    .apply { scaleType = ImageView.ScaleType.FIT_CENTER }
                    .load()
            }
            return
        }
        // The static image is hidden while the loader shows url, and gray is passed on unchanged.
        imageView.hide()
        next.showUrl(url, this, gray)
    }

    fun loadImage(url: String, gray: Boolean?) = load(url, gray)

    fun loadUrl(url: String, gray: Boolean?) = load(url, gray)

    /** Plays a file already downloaded to localPath. */
    fun loadLocal(localPath: String, url: String) {
        // The kind is taken from the remote url, not from localPath, and when that kind is not
        // animated, localPath is loaded as an image with no gray.
        val next = loaderFor(url) ?: return load(localPath)
        imageView.hide()
        next.showLocal(localPath, this)
    }

    fun setAutoReleaseWhenDetached(release: Boolean) {
        autoRelease = release
    }

    /** Stops and hides what plays, keeping the view for the next load. */
    fun clear() {
        // Only these four kinds are cleared, and the child views that setResUrl adds are left
        // alone.
        when (val current = loader) {
            is SvgaLoader -> current.clear()
            is PagLoader -> current.clear()
            is LottieFileLoader -> current.clear()
            is ApngLoader -> current.clear()
        }
        // Dropping the reference makes the next loaderFor call build a fresh loader.
        loader = null
    }

    /** Stops what plays and empties the image. */
    fun release() {
        clear()
        imageView?.setImageDrawable(null)
    }

    private fun loaderFor(url: String): FamilyApiProvider? {
        val path = url.substringBefore('?').lowercase()
        val kind = when {
            path.endsWith(".svga") -> SvgaLoader::class.java
            path.endsWith(".pag") -> PagLoader::class.java
            path.endsWith(".json") || path.endsWith(".zip") -> LottieFileLoader::class.java
            path.endsWith(".apng") -> ApngLoader::class.java
            else -> return null
        }
        // The loader is reused only when its class matches exactly. Tag and repeatCount are
        // refreshed so that changes made since it was built still apply.
        loader?.let {
            if (it.javaClass == kind) {
                it.tag = source
                it.repeatCount = repeatCount
                return it
            }
        }
        // A loader of another kind is cleared before it is replaced.
        clear()
        val next = when (kind) {
            SvgaLoader::class.java -> SvgaLoader(context)
            PagLoader::class.java -> PagLoader(context)
            LottieFileLoader::class.java -> LottieFileLoader(context)
            else -> ApngLoader(context)
        }
        next.tag = source
        next.repeatCount = repeatCount
        next.supplier = DynamicImageSupplier(this, 1)
        loader = next
        return next
    }

    /**
     * An empty url hides all three children, then removes the Lottie and SVGA views and drops
     * them, so the next call builds them anew.
     */
    fun setResUrl(url: String) {
        if (url.isEmpty()) {
            imageView?.hide()
            svgaView?.hide()
            lottieView?.hide()
            removeView(lottieView)
            lottieView = null
            svgaView?.stopAnimation(true)
            removeView(svgaView)
            svgaView = null
            return
        }

        when {

            // Unlike loaderFor, this compares the raw url case-sensitively, so "a.ZIP" or
            // "a.zip?x=1" fall to the image branch.
            url.endsWith(".zip") ->{
                if(lottieView == null){
                    lottieView = AutoPauseLottieView(context)
                    addView(lottieView,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                }

                lottieView?.run {
                    visibility = View.VISIBLE
                    // Inside run this sets the Lottie view's own repeat count, not this class's
                    // repeatCount field.
                    repeatCount = LottieDrawable.INFINITE
                    LottieHelper.loadUrlAnimation(context, url, this) {
                        // Runs once the composition is set; a failed load runs neither.
                        onDownloadResComplete?.invoke()
                        resumeAnimation()
                    }
                }

                // The other two children are hidden so that only the Lottie view shows.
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

                    // The cache file is located by url. When it is absent the file is downloaded,
                    // and a failed download runs neither onDownloadResComplete nor playback.
                    val file = AnimFiles.getCacheFile(url)
                    if (!file.exists()) {
                        // Not cached yet: download it first, then play
                        AnimDownloadCache.download(url, object : AnimDownloadCache.DownloadListener {
                            override fun onDownloaded(file: File) {
                                onDownloadResComplete?.invoke()
                                svgaView?.loadUrl(url)
                            }

                            override fun onDownloadFailed(msg: String) {}
                        })
                        return@run
                    }
                    // With the file cached, the callback runs first, then loadSvga plays the local
                    // path, keeping url as its fallback if the path is blank.
                    onDownloadResComplete?.invoke()
                    loadSvga(file.absolutePath, url)
                }

                imageView.hide()
                lottieView.hide()
            }

            else -> {
                // Any other url goes to the image view with FIT_CENTER, while the two animation
                // children are hidden.
                imageView?.let {
                    it.visibility = View.VISIBLE
                    ImagePipelineInitializer.createViewUrlRequest(it, url)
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

        /** Plays the downloaded copy at localPath when there is one, else url. */
        fun loadDynamic(view: CommonDynamicImageView, localPath: String?, url: String) {
            // The local copy is used only when its path is non-empty and the file exists;
            // otherwise url is loaded remotely.
            if (!localPath.isNullOrEmpty() && File(localPath).exists()) {
                view.loadLocal(localPath, url)
            } else {
                view.load(url)
            }
        }
    }

    /**
     * The listener loadSvga attaches: it ignores finish, error and parse events, returns a new
     * empty SVGADynamicEntity as the drawer, and never intercepts play.
     */
    class SvgaCallback : CommonSVGAView.Listener {
        override fun onFinished() {
        }

        override fun onError(e: Throwable) {
        }

        override fun onParsed(entity: SVGAVideoEntity) {
        }

        override fun createDrawer(entity: SVGAVideoEntity): SVGADynamicEntity {
            return SVGADynamicEntity()
        }

        override fun interceptPlay(entity: SVGAVideoEntity): Boolean {
            return false
        }

    }
}
