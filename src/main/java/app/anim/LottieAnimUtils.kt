/*
 * Helpers that put Lottie animations into a LottieAnimationView from three sources: an assets
 * folder, an already-parsed composition, or a remote URL. bindAnimation points the view at
 * data.json and an images folder, then posts DelayedViewAction to the view's queue.
 * applyComposition installs a default font delegate, hardware rendering and the composition,
 * optionally overrides colour filters on every layer, and then plays. loadUrlAnimation fetches the
 * composition asynchronously and passes the result to AnimResultHandler along with the view, the
 * colour-filter choice and the callback.
 */
package app.anim

import android.content.Context
import android.graphics.ColorFilter
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.TextDelegate
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback

object LottieAnimUtils {
    /**
     * The filter is created on first access through GrayscaleFilterFactory and then shared by
     * every view that applies it.
     */
    val lazyAnimHelper = lazy(GrayscaleFilterFactory())
}

    object LottieHelper {
        fun bindAnimation(
            animationView: LottieAnimationView?,
            assetPath: String,
            textDelegate: TextDelegate? = null,
            imageDelegate: ImageAssetDelegate? = null,
        ) {
            val animAssetDir = assetPath
            if (animationView == null) {
                return
            }
            // For example, an assetPath of "gift/rose" loads "gift/rose/data.json", with images
            // from "gift/rose/images".
            val animJsonFileName = "${animAssetDir}/data.json"
            animationView.setAnimation(animJsonFileName)
            animationView.imageAssetsFolder = "${animAssetDir}/images"
            if (textDelegate != null) {
                animationView.setTextDelegate(textDelegate)
            }
            if (textDelegate != null) {
                animationView.setFontAssetDelegate(DefaultFontAssetDelegate())
            }
            if (imageDelegate != null) {
                animationView.setImageAssetDelegate(imageDelegate)
            }
            // DelayedViewAction runs on the view's message queue after this method returns, not
            // inline.
            animationView.post(DelayedViewAction(animationView, 0))
        }

        @JvmStatic
        fun applyComposition(
            animationView: LottieAnimationView?,
            composition: LottieComposition?,
            removeColorFilter: Boolean? = null,
        ) {
            // A missing view, composition or context leaves the view untouched.
            if (animationView == null || composition == null || animationView.context == null) {
                return
            }
            // Any exception from setup or playback is caught and ignored, so the view simply does
            // not animate.
            try {
                animationView.setFontAssetDelegate(DefaultFontDelegate())
                animationView.setRenderMode(RenderMode.HARDWARE)
                animationView.setComposition(composition)
                // If removeColorFilter is null, filters are left as the file defines them. If it
                // is true, the shared lazy filter is applied to every key path matched by "**". If
                // it is false, a callback returning null is installed on those paths.
                removeColorFilter?.let {
                    val keyPath = KeyPath("**")
                    val property = LottieProperty.COLOR_FILTER
                    val callback: SimpleLottieValueCallback<ColorFilter> = if (it) {
                        SimpleLottieValueCallback<ColorFilter> { LottieAnimUtils.lazyAnimHelper.value }
                    } else {
                        SimpleLottieValueCallback<ColorFilter> { null }
                    }
                    animationView.addValueCallback(keyPath, property, callback)
                }
                animationView.playAnimation()
            } catch (e: Exception) {
            }
        }

        fun loadUrlAnimation(
            context: Context,
            lottieUrl: String,
            animationView: LottieAnimationView?,
            removeColorFilter: Boolean? = null,
            callback: (() -> Unit)? = null
        ) {
            if (animationView == null || lottieUrl.isEmpty()) {
                return
            }
            val listenerCallback = AnimPreviewParams(callback, animationView, removeColorFilter)
            try {
                val applicationContext = context.applicationContext
                // Prefixing the URL gives Lottie a stable cache key, so repeated loads of the same
                // URL can reuse the parsed composition.
                val key = "url_$lottieUrl"
                val fromCache = LottieCompositionFactory.fromUrl(applicationContext, lottieUrl, key)
                    .addListener(AnimResultHandler(listenerCallback))
                // Failures go to DiscardErrorHandler, and exceptions thrown while setting up the
                // request are swallowed, so the callback may never run.
                fromCache.addFailureListener(DiscardErrorHandler())
            } catch (e: Exception) {
            }
        }
    }

