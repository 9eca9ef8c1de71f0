/*
 * Shows a badge as a Lottie animation: init inflates the layout and finds the animation child, and
 * setTagSize gives the container and that child the same width and height.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R

/**
 * 用户勋章组件，Lottie 实现
 */
class UserBadgesLottieView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val lottieView: AutoPauseLottieView?

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_badges_lottie, this, true)
        lottieView = findViewById(R.id.lottie_view)
    }

    /**
     * 设置勋章尺寸
     */
    fun setTagSize(size: Pair<Int, Int>) {
        // The pair is read as (width, height), so for example (48, 24) makes both views 48 wide
        // and 24 high.
        val (width, height) = size

        layoutParams?.width = width
        layoutParams?.height = height

        lottieView?.layoutParams?.width = width
        lottieView?.layoutParams?.height = height
    }
}
