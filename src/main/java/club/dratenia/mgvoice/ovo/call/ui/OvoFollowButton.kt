/*
 * A follow button built on ProgressButton: a white-outlined rounded frame holding a one-line
 * label, with a small white spinner centred over it. The same drawable serves as both the enabled
 * and the disabled background, so the look does not change with the enabled state. resetState
 * returns the button to its clickable follow state with the spinner hidden.
 */
package club.dratenia.mgvoice.ovo.call.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.ProgressButton
import color.ColorResolver
import app.image.DpConverter.dpToPx
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import app.chat.view.setGone
import app.chat.view.showView

class OvoFollowButton(context: Context, attributeSet: AttributeSet?) :
    ProgressButton(context, attributeSet, 0) {
    override val enableBg: GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setStroke(dpToPx(1f), Color.WHITE)
        // A 99dp radius fully rounds the ends of any button up to 198dp tall.
        cornerRadius = dpToPx(99f).toFloat()
    }
    override val disableBg: Drawable = enableBg

    override var progressBar: ProgressBar = ProgressBar(context).apply {
        progressBar = this
        isIndeterminate = true
        indeterminateTintList =
            ColorStateList.valueOf(ColorResolver.getColor(AppContextHolder.appContext, R.color.white))
    }
    override var contentView: TextView = BaseCoreTextView(context).apply {
        setText(R.string.friend_follow)
        setTextColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.white))
        gravity = Gravity.CENTER
        maxLines = 1
        setPaddingRelative(dpToPx(8f), 0, dpToPx(8f), 0)
        // The text shrinks from 13dp down to 10dp in 1px steps, with the sizes converted to px
        // first, so long labels stay on one line.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, dpToPx(10f), dpToPx(13f), 1, TypedValue.COMPLEX_UNIT_PX)
    }

    /**
     * Restores the follow label and outline, hides the spinner and re-enables clicks; init calls
     * it to set the starting state.
     */
    fun resetState() {
        contentView.showView()
        contentView.setText(R.string.friend_follow)
        background = enableBg
        progressBar.setGone()
        isClickable = true
    }

    /**
     * Runs after the property initializers above, so contentView and progressBar already exist;
     * nothing is added in the layout editor preview.
     */
    init {
        if (!isInEditMode) {
            addView(
                contentView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ).apply { gravity = Gravity.CENTER })
            // Added after the label, so the 16dp spinner is drawn on top of it.
            addView(
                progressBar, FrameLayout.LayoutParams(
                    dpToPx(16f), dpToPx(16f)
                ).apply {
                    gravity = Gravity.CENTER
                })
            resetState()
        }
    }
}
