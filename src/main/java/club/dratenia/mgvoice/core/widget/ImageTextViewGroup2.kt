/*
 * Inflates a fixed layout into this ConstraintLayout and keeps its image, text, tip and switch
 * views, which are looked up by id and may be null. The methods then hide the switch, move the
 * text down, or set the text, its size and colour and the icon's drawable and pixel size.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R

class ImageTextViewGroup2 : ConstraintLayout {

    val imageView: ImageView?

    val textView: TextView?

    var tipView: ImageView?

    val switchView: ImageView?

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
        // The lazy value is first read just below, so inflation runs once in the constructor; with
        // attachToRoot true it returns this container.
        val rootView by lazy {
            LayoutInflater.from(context).inflate(R.layout.widget_image_text_2, this, true)
        }
        imageView = rootView.findViewById(R.id.image)
        textView = rootView.findViewById(R.id.text)
        tipView = rootView.findViewById(R.id.tip)
        switchView = rootView.findViewById(R.id.switch_view)
    }


    fun hideSwitchView() {
        this.switchView?.visibility = View.GONE
        this.switchView?.isSelected = false
    }

    fun setTextTopMargin(topMargin: Int) {
        // The !! calls throw if the layout has no view with the text id.
        var lp = textView!!.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = topMargin
        textView!!.layoutParams = lp
    }

    fun setImageAndText(
        text: String?,
        textSize: Int,
        res: Int,
        iconWidth: Int,
        iconHeight: Int
    ) {
        if (textSize >= 0) {
            textView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        textView!!.text = text
        // The colour is always the secondary text colour; only the text and its size come from the
        // caller.
        textView!!.setTextColor(resources.getColor(R.color.secondaryText))
        val inflater = LayoutInflater.from(context)
        var factory = inflater.factory2
        imageView!!.setImageDrawable(resources.getDrawable(res))
        var lp = imageView!!.layoutParams
        lp as ConstraintLayout.LayoutParams
        lp.width = iconWidth
        lp.height = iconHeight
        imageView!!.layoutParams = lp
    }
}
