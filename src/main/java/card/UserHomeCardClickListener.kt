package card

import android.view.View
import club.dratenia.mgvoice.m_userhome.user.widget.UserHomeCardAdapter
import club.dratenia.mgvoice.m_userhome.user.widget.UserHomeCardWidget
import com.chad.library.adapter.base.BaseQuickAdapter

/** A tap on one of the card's items does what a tap on the card does (the widget's listener). */
class UserHomeCardClickListener(
    private val widget: UserHomeCardWidget,
    private val adapter: UserHomeCardAdapter
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        widget.listener?.onClick(view)
    }
}
