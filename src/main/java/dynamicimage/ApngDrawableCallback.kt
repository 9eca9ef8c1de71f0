package dynamicimage

import android.graphics.drawable.Drawable
import graphics.DrawableAnimationCallback

internal class ApngDrawableCallback(private val loader: ApngLoader) : DrawableAnimationCallback() {
    /**
     * Passes the drawable's ready event on to the loader's onReady hook.
     */
    override fun onDrawableReady(drawable: Drawable?) {
        loader.onReady?.invoke()
    }
}
