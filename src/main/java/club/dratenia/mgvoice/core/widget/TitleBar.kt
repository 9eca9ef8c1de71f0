/*
 * A toolbar made of a start slot (icon or text), a centred title and an end slot (icon or text).
 * All five child views come from R.layout.title_bar in init. The setters swap which view of each
 * slot is shown. getRightView reports which end view is currently visible.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R

class TitleBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Each view is nullable because findViewById returns null when the id is missing from the
     * layout, and every setter uses safe calls for that reason.
     */
    val startTextView: TextView?
    val startImageView: ImageView?
    private val titleTextView: TextView?
    val endTextView: TextView?
    val endImageView: ImageView?

    fun setTitle(title: String) {
        titleTextView?.text = title
    }

    /**
     * This shows the icon and hides the start text, so the start slot shows only one of the two.
     */
    fun setStartIcon(drawable: Drawable?, listener: OnClickListener?) {
        startImageView?.setImageDrawable(drawable)
        startImageView?.setOnClickListener(listener)
        startImageView?.visibility = View.VISIBLE
        startTextView?.visibility = View.GONE
    }

    fun setStartBackArrow(listener: OnClickListener?) {
        startImageView?.setImageDrawable(ResourceHelper.getDrawable(R.drawable.ic_left_arrow))
        startImageView?.setOnClickListener(listener)
        startImageView?.visibility = View.VISIBLE
        startTextView?.visibility = View.GONE
    }

    /**
     * Only the image changes. Visibility and the click listener stay as they were.
     */
    fun setStartDrawable(drawable: Drawable?) {
        startImageView?.setImageDrawable(drawable)
    }

    fun getTitleView(): TextView? {
        return titleTextView
    }

    /**
     * This hides the end icon but does not set the end text to visible. The text shows only if the
     * layout already makes it visible.
     */
    fun setEndText(text: String, listener: OnClickListener?) {
        endTextView?.text = text
        endTextView?.setOnClickListener(listener)
        endImageView?.visibility = View.GONE
    }

    fun getEndTextViewView(): TextView? {
        return endTextView
    }

    /**
     * When both end views are visible, the image wins. When neither is, this returns null.
     */
    fun getRightView(): View? {
        if (endImageView?.visibility == View.VISIBLE) {
            return endImageView
        }
        if (endTextView?.visibility == View.VISIBLE) {
            return endTextView
        }
        return null
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the vals above
     * get their values here even though the block comes after the methods.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true)
        startTextView = findViewById(R.id.start_text)
        startImageView = findViewById(R.id.start_image)
        titleTextView = findViewById(R.id.title)
        endTextView = findViewById(R.id.end_text)
        endImageView = findViewById(R.id.end_image)
    }

    /**
     * A true rotate mirrors the icon with a rotationY value taken from R.integer.base_rotation.
     * False or null leaves any earlier rotation in place. The end image's visibility is not
     * changed here.
     */
    fun setEndIcon(drawable: Drawable?, listener: OnClickListener?, rotate: Boolean? = false) {
        endImageView?.setImageDrawable(drawable)
        if (rotate == true) {
            endImageView?.rotationY = this.context.resources.getInteger(R.integer.base_rotation).toFloat()
        }
        endImageView?.setOnClickListener(listener)
        endTextView?.visibility = View.GONE
    }

}
