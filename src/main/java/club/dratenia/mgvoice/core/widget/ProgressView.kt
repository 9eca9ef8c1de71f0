/*
 * A constraint layout that inflates a progress layout, gives itself a background drawable and
 * attaches a click listener, built around this view, to its close child. It exposes
 * onCloseListener as a hook that callers can set.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.helper.ProgressClickListener
import club.dratenia.mgvoice.R

class ProgressView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr, 0) {
    var onCloseListener: OnCloseListener? = null

    interface OnCloseListener {
        fun onClose()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_progress_view, this, true)
        this.findViewById<View>(R.id.close).apply {
            // Inside apply, this refers to the close view, so the qualified this@ProgressView is
            // what passes the outer layout to the listener.
            setOnClickListener(ProgressClickListener(this@ProgressView))
        }
        setBackgroundResource(R.drawable.shape_progress)
    }

}
