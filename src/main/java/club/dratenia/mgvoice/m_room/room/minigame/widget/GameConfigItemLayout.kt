/*
 * A ConstraintLayout item that carries a config id and a current value. A click is passed on to
 * its ExpandButton, and the listener hears of it only when that button handles the click and is
 * left expanded.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.lib_ui.widget.ExpandButton

@SuppressLint("ClickableViewAccessibility")
class GameConfigItemLayout protected constructor() : ConstraintLayout(null, null) {

    var configId = 0
    var currentValue = 0
    lateinit var expandView: ExpandButton

    var listener: OnValueChangeListener? = null

    override fun performClick(): Boolean {
        // expandView must be set before the first click, or reading the lateinit field throws.
        if (expandView.performClick() && expandView.expanded) {
            listener?.onValueChanged(this@GameConfigItemLayout, configId)
        }
        return super.performClick()
    }

    fun setValue(value: Int) {
        currentValue = value
    }

    interface OnValueChangeListener {
        fun onValueChanged(v: GameConfigItemLayout, value: Int)
    }
}
