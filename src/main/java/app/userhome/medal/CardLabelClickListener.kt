package app.userhome.medal

import android.view.View
import club.dratenia.mgvoice.m_userhome.user.widget.UserHomeCardWidget

/** The card's title row: does what a tap on the card does (the widget's listener). */
class CardLabelClickListener(private val widget: UserHomeCardWidget, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        widget.listener?.onClick(v)
    }
}
