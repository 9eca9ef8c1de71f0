package color

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Reads a colour (or a drawable) resource through ContextCompat, so themes and older SDKs are handled alike. */
object ColorResolver {

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    object DrawableResolver {
        @JvmStatic
        fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? =
            ContextCompat.getDrawable(context, drawableRes)
    }
}
