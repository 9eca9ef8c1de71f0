/*
 * RecyclerView that caps its own width at the maxWidth attribute, read once in the constructor,
 * and otherwise measures with the parent's width spec.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import club.dratenia.lib_ui.widget.recyclerview.LifecycleRecyclerView
import club.dratenia.mgvoice.R

class MaxWidthRecyclerView : LifecycleRecyclerView {

    private val maxWidth: Int

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.MaxWidthRecyclerView)
        // getLayoutDimension returns -1 for match_parent and -2 for wrap_content, so those values,
        // like the default 0, fail the positive check below and leave the width uncapped.
        maxWidth = typedArray.getLayoutDimension(R.styleable.MaxWidthRecyclerView_maxWidth, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (maxWidth > 0) {
            // With a cap, the list measures up to maxWidth in place of the parent's width spec.
            val maxWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
            super.onMeasure(maxWidthSpec, heightSpec)
            return
        }
        super.onMeasure(widthSpec, heightSpec)
    }

}
