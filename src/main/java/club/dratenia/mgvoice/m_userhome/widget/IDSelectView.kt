/*
 * Inflates a row holding a check box, an ID text and two icons, and forwards taps on the whole row
 * to onItemClick. setChecked changes the box only while checkLocked is false, and getIdIfSelected
 * returns idStr only while the box is checked.
 */
package club.dratenia.mgvoice.m_userhome.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ShowIDTextView

class IDSelectView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val checkBox: CheckBox
    private val idText: ShowIDTextView
    val icon: ImageView
    val expiredIcon: ImageView
    var idStr = ""
    var onItemClick: OnClickListener? = null
    var checkLocked = false

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.id_select_layout, this)
        checkBox = findViewById(R.id.check_box)
        idText = findViewById(R.id.id_show)
        icon = findViewById(R.id.iv_icon)
        expiredIcon = findViewById(R.id.iv_expiredIcon)
        setOnClickListener { view ->
            onItemClick?.onClick(view)
        }
    }

    fun setChecked(checked: Boolean) {
        // While locked, calls are ignored and the box keeps its current state.
        if (!checkLocked) {
            checkBox?.isChecked = checked
        }
    }

    fun getIdIfSelected(): String? {
        return if (checkBox?.isChecked == true) idStr else null
    }

}
