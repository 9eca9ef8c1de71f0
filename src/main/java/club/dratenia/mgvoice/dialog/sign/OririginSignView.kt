/*
 * Custom FrameLayout that inflates the daily sign layout as its only child and exposes that
 * layout's view binding. It also holds an optional dismiss callback and reports a width sized to
 * the screen.
 */
package club.dratenia.mgvoice.dialog.sign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.binding.OririginSignBinding

import club.dratenia.mgvoice.R

import com.blankj.utilcode.util.ScreenUtils

class OririginSignView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    @JvmField var dismissCallback: (() -> Unit)? = null
    val binding: OririginSignBinding

    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.origin_daily_sign_new, this, false)
        addView(rootView)

        binding = OririginSignBinding.bind(rootView)

    }

    /**
     * The width is 84% of the screen width, truncated: a 1080 px screen gives 907.
     */
    fun getWidthLayout() = (ScreenUtils.getScreenWidth() * 0.84).toInt()

}
