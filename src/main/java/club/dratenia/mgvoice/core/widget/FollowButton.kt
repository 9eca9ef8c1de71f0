/*
 * Shows a follow or followed state for a RelationLiveBean, which is observed as live data only
 * while the button is attached to a window. The bean setter drops the observer from the outgoing
 * bean, onAttachedToWindow registers it on the current bean with observeForever, and
 * onDetachedFromWindow removes it again; each change of is_follow calls updateState.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import app.common.context.AppContextHolder
import color.ColorResolver
import app.image.dp

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.RelationLiveBean

class FollowButton @kotlin.jvm.JvmOverloads constructor(context: Context, attr: AttributeSet?) :
    LinearLayout(context, attr) {
    companion object {
        const val DEFAULT_FLAG =
            android.util.DisplayMetrics.DENSITY_DEFAULT / (android.util.DisplayMetrics.DENSITY_DEFAULT * android.util.DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Setting a bean does not itself register the observer; registration happens in
     * onAttachedToWindow.
     */
    var bean: RelationLiveBean? = null
        set(value) {
            // The old bean no longer holds the button once another takes its place
            field?.removeObserver(beanObserver)
            field = value
        }

    var iconView: ImageView? = null

    var textView: TextView? = null

    init {
        val dpHorizontal = 8.dp
        // 8 dp of start and end padding, none vertically.
        setPaddingRelative(dpHorizontal, 0, dpHorizontal, 0)
        orientation = HORIZONTAL
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.layout_follow, this, true)
        iconView = findViewById(R.id.icon)
        textView = findViewById(R.id.text)
        // The children cannot take focus, so the row is focused and clicked as one unit.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // In the layout editor the followed state is applied for the preview.
        if (isInEditMode) {
            updateState(true)
        }
    }

    /**
     * followed true shows the done icon with the secondary text color and hides the whole button
     * with GONE; false shows the follow icon with white text and makes the button visible.
     */
    fun updateState(followed: Boolean) {
        if (followed) {
            setBackgroundResource(R.drawable.bg_button_negative)
            iconView?.setBackgroundResource(R.drawable.ic_done)
            textView?.text = context.getString(R.string.followed)
            textView?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.secondaryText))
            visibility = GONE
        } else {
            setBackgroundResource(R.drawable.bg_user_card_follow)
            iconView?.setBackgroundResource(R.drawable.ic_user_follow)
            textView?.text = context.getString(R.string.follow)
            textView?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.white))
            visibility = VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle, so the matching removeObserver in onDetachedFromWindow
        // is what ends the observation.
        bean?.observeForever(beanObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bean?.removeObserver(beanObserver)
    }

    // 关注状态变化时刷新按钮
    private val beanObserver = Observer<RelationLiveBean> { updateState(it?.is_follow == true) }
}
