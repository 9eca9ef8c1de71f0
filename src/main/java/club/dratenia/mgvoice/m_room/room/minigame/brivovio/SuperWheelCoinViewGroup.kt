/*
 * Horizontal, vertically centred row of coin choices that reports the selected coin through
 * callback. Setting callback calls it at once with selectedCoin, which starts at 0, so a new
 * listener gets the current choice without a tap.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.image.DpConverter

internal class SuperWheelCoinViewGroup : LinearLayout {
    @JvmField val coinViews = ArrayList<View>()
    @JvmField var selectedCoin = 0
    @JvmField var coinSize = 0
    var callback: ((Int) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(this.selectedCoin)
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Builds a two-colour gradient chip that is coin pixels wide and high; the 99 dp corner
         * radius rounds small chips into circles. Color.parseColor throws IllegalArgumentException
         * for a colour string it cannot parse.
         */
        fun createCoinDrawable(
            coin: Int,
            startColor: String,
            endColor: String
        ): GradientDrawable {
            val coinDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColors(
                    intArrayOf(
                        Color.parseColor(startColor),
                        Color.parseColor(endColor)
                    )
                )
                cornerRadius = DpConverter.dpToPxFloat(99f)
                setSize(coin, coin)
            }
            return coinDrawable
        }
    }
}
