package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * A row that is checked as a whole: a click toggles it, and its Checkable children (a check box
 * or radio) show the same state.
 */
open class CheckableLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    init {
        isClickable = true
    }

    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) {
            return
        }
        this.checked = checked
        refreshDrawableState()
        setChildrenChecked(this, checked)
    }

    override fun toggle() {
        isChecked = !checked
    }

    private fun setChildrenChecked(group: ViewGroup, checked: Boolean) {
        for (i in 0 until group.childCount) {
            val child: View = group.getChildAt(i)
            if (child is Checkable) {
                child.isChecked = checked
            } else if (child is ViewGroup) {
                setChildrenChecked(child, checked)
            }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        }
        return state
    }
}
