/*
 * A ConstraintLayout that inflates a title layout on construction and shows a string in its
 * tv_title text view.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R

class GoldWheelTitleView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val titleView: TextView?

    init {
        View.inflate(context, R.layout.room_gold_wheel_title_view, this)
        titleView = findViewById(R.id.tv_title)
    }

    /**
     * A null title clears the text, and the call does nothing if the layout has no tv_title view.
     */
    fun setTitle(title: String?) {
        titleView?.text = title
    }

}
