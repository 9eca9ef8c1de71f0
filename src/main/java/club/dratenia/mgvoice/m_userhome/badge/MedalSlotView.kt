/*
 * A single medal slot view that inflates its own layout into itself. Taps on its delete icon go to
 * an ActionClickListener built with this view and 0.
 */
package club.dratenia.mgvoice.m_userhome.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.core.model.MedalSlot
import club.dratenia.mgvoice.m_userhome.databinding.ViewMedalSlotBinding
import app.medal.ActionClickListener

class MedalSlotView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    val binding: ViewMedalSlotBinding? = ViewMedalSlotBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both fields are set from outside; no code in this class reads them.
     */
    var slot: MedalSlot? = null
    var onClickDelCallback: ((MedalSlot) -> Unit)? = null

    init {
        binding?.ivDel?.setOnClickListener(ActionClickListener(this, 0))
    }

    fun setEmpty(empty: Boolean) {
    }
}
