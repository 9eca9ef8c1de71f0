/*
 * Forwards the end of an APNG drawable's animation to the loader's onReady hook, if one is set.
 */
package dynamicimage

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback as DrawableAnimationCallback

internal class ApngDrawableCallback(private val loader: ApngLoader) : DrawableAnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        loader.onReady?.invoke()
    }
}
