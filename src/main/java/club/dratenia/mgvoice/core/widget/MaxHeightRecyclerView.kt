/*
 * RecyclerView that caps its own height at the maxHeight attribute, read once in the constructor.
 * When the attribute is absent or 0, measurement uses the parent's spec unchanged.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import club.dratenia.lib_ui.widget.recyclerview.LifecycleRecyclerView
import club.dratenia.mgvoice.R

class MaxHeightRecyclerView : LifecycleRecyclerView {
    private val maxHeight: Int

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.MaxHeightRecyclerView)
        try {
            // The dimension is converted to whole pixels, and the default 0 means no cap.
            maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, 0)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (maxHeight > 0) {
            // AT_MOST lets the list follow its content up to the cap. With a 300px cap, 500px of
            // items measures 300 and scrolls, while 120px of items measures 120. The parent's
            // height spec is not consulted in this branch.
            val maxHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            super.onMeasure(widthSpec, maxHeightSpec)
            return
        }
        super.onMeasure(widthSpec, heightSpec)
    }
}
