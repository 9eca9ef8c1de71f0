/*
 * Builds an icon, a title and a hidden subtitle in code, in that order, inside a LinearLayout.
 * Each child gets wrap-content params centred across the orientation. The setters then size the
 * icon, load it from a resource or a URL through the image pipeline, and style the title.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import club.dratenia.mgvoice.common.baseui.BaseImageView
import app.binding2.ImagePipelineInitializer

class ImageTextViewGroup : LinearLayout {
    val iconView: BaseImageView
    val titleView: TextView
    val subtitleView: TextView

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attrs: AttributeSet?) : this(
        ctx,
        attrs,
        0
    )

    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(ctx, attrs, 0) {
        iconView = BaseImageView(ctx)
        // super has already read the XML attributes, so the gravity follows the orientation given
        // there, and CENTER_VERTICAL is used when none is given, because LinearLayout defaults to
        // horizontal.
        addChildView(iconView)
        iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        titleView = TextView(ctx)
        addChildView(titleView)
        subtitleView = TextView(ctx)
        addChildView(subtitleView)
        subtitleView.visibility = View.GONE
        if (isInEditMode) {

        }
    }

    fun addChildView(child: View?) {
        // Gravity is fixed when the child is added, so a later orientation
        // change does not re-centre it.
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (orientation == VERTICAL) {
            params.gravity = Gravity.CENTER_HORIZONTAL
        } else {
            params.gravity = Gravity.CENTER_VERTICAL
        }
        addView(child, params)
    }

    /**
     * textSize is in pixels and a negative value keeps the current size; maxLines of 0 or less
     * keeps the line limit; color is a color resource id resolved through getColor, not a color
     * value.
     */
    fun setTitle(title: String?, textSize: Int, color: Int, maxLines: Int) {
        if (textSize >= 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        if (maxLines > 0) {
            titleView?.maxLines = maxLines
            titleView?.ellipsize = TextUtils.TruncateAt.END
        }
        titleView.text = title
        titleView.setTextColor(resources.getColor(color))
    }

    fun setIconResource(resId: Int, width: Int, height: Int) {
        iconView.setImageDrawable(resources.getDrawable(resId))
        // The cast holds because addChildView gave every child LinearLayout params; width and
        // height replace the icon's size in pixels.
        var lp = iconView.getLayoutParams()
        lp as LayoutParams
        lp.width = width
        lp.height = height
        iconView.setLayoutParams(lp)
    }

    fun setIconUrl(
        width: Int,
        height: Int,
        url: String?
    ) {
        var lp = iconView.layoutParams
        lp as LayoutParams
        lp.width = width
        lp.height = height
        iconView.setLayoutParams(lp)
        // A null url is passed on as an empty string, and a failure image is shown centred and
        // only scaled down.
        ImagePipelineInitializer.createViewUrlRequest(iconView, url ?: "")
            .apply { this.failureScaleType = ImageView.ScaleType.CENTER_INSIDE }
            .load()
    }

    fun setChildGravity(gravity: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The params are changed in place and no layout is requested here, so the new gravity
            // shows at the next layout pass.
            var lp = child?.layoutParams
            lp as LayoutParams
            lp.gravity = gravity
        }
    }
}
