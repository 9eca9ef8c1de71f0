package app.image

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts dp to pixels with the screen density, e.g. 10 dp is 30 px at density 3. Whole pixel
 * results are rounded to the nearest pixel.
 */
object DpConverter {
    /**
     * Width in dp of the design drawings the layouts follow.
     */
    private const val DESIGN_WIDTH = 360f

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * density

    @JvmStatic
    fun dpToPx(dp: Float): Int = dpToPxFloat(dp).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    /**
     * A size on the design drawing scaled to this screen's width, e.g. 10 is 30 px on a screen
     * 1080 px wide.
     */
    @JvmStatic
    fun dimen(designSize: Int): Float =
        designSize * Resources.getSystem().displayMetrics.widthPixels / DESIGN_WIDTH

    @JvmStatic
    fun getRealSizeFromDesign(designSize: Int): Int = dimen(designSize).roundToInt()
}

val Int.dp: Int
    get() = DpConverter.dpToPx(this)

val Float.dp: Float
    get() = DpConverter.dpToPxFloat(this)

fun Float.dpToPx(): Float = DpConverter.dpToPxFloat(this)
