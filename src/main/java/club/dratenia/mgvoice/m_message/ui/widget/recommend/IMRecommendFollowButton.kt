/*
 * Draws a follow button as a one-line label with a small spinner centred over it, both built in
 * code. It has two looks: unfollowed, with an accent rounded background, white text and clicks
 * enabled, and followed, with a grey background, secondary text and clicks disabled. showFollowed
 * applies the unfollowed look first and then overrides it, so both looks leave the spinner hidden
 * and loading cleared.
 */
package club.dratenia.mgvoice.m_message.ui.widget.recommend

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.chat.view.setGone
import app.chat.view.showView
import app.common.context.AppContextHolder
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.ProgressButton
import color.ColorResolver
import app.image.DpConverter as DensityUtils

class IMRecommendFollowButton(context: Context, attributeSet: AttributeSet?) :
    ProgressButton(context, attributeSet, 0) {

    override var contentView: TextView

    override var progressBar: ProgressBar

    override val enableBg: GradientDrawable

    override val disableBg: GradientDrawable

    /**
     * Cleared by showUnfollowed, and so by showFollowed too; nothing in this class sets it to
     * true.
     */
    @JvmField var loading = false
    fun showFollowed() {
        showUnfollowed()
        contentView.setText(R.string.followed)
        background = disableBg
        contentView.setTextColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.secondaryText))
        // Disabling clicks keeps a followed button from being pressed again, and showUnfollowed
        // turns them back on.
        isClickable = false
    }

    fun showUnfollowed() {
        contentView.showView()
        contentView.setText(R.string.friend_follow)
        background = enableBg
        contentView.setTextColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.white))
        progressBar.setGone()
        loading = false
        isClickable = true
    }

    init {
        contentView = BaseCoreTextView(context).apply {
            setText(R.string.friend_follow)
            setTextColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.white))
            gravity = Gravity.CENTER
            maxLines = 1
            setPaddingRelative(
                DensityUtils.dpToPx(8f),
                0,
                DensityUtils.dpToPx(8f),
                0
            )
            // The one-line label shrinks from 16dp down to 10dp to fit, in 1px steps.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this, DensityUtils.dpToPx(10f), DensityUtils.dpToPx(16f), 1, TypedValue.COMPLEX_UNIT_PX
            )
        }

        progressBar = ProgressBar(context).apply {
            isIndeterminate = true
            indeterminateTintList = ColorStateList.valueOf(
                ColorResolver.getColor(
                    AppContextHolder.appContext,
                    R.color.white
                )
            )

        }

        enableBg = GradientDrawable().apply {
            setColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.colorAccent))
            gradientType = GradientDrawable.RECTANGLE
            shape = GradientDrawable.RECTANGLE
            // Eight values give each of the four corners an x and a y radius, all 14dp, so every
            // corner is rounded the same way.
            cornerRadii = FloatArray(8) {
                DensityUtils.dpToPx(14f).toFloat()
            }

        }

        disableBg = GradientDrawable().apply {
            setColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.common_medium_line_color))
            gradientType = GradientDrawable.RECTANGLE
            shape = GradientDrawable.RECTANGLE
            cornerRadii = FloatArray(8) {
                DensityUtils.dpToPx(14f).toFloat()
            }

        }

        // The label fills the button and is added first, so the 16dp spinner added after it is
        // drawn on top and centred.
        addView(
            contentView,
            LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            })
        addView(
            progressBar, LayoutParams(
                DensityUtils.dpToPx(16f),
                DensityUtils.dpToPx(16f)
            ).apply {
                gravity = Gravity.CENTER
            }
        )

        // Must run after all four views and drawables above are assigned, because it reads
        // contentView, progressBar and enableBg. It gives the button its starting unfollowed look
        // and background.
        showUnfollowed()
    }
}
