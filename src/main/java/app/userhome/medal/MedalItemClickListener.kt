/*
 * Forwards a medal item click to the adapter's medalListener with the section's full medal list
 * and the clicked position, doing nothing when no listener is set.
 */
package app.userhome.medal

import android.view.View
import club.dratenia.mgvoice.core.model.MedalSectionBean
import club.dratenia.mgvoice.m_userhome.user.widget.UserHomMedalAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 点击勋章条目时调用 medalListener 回调，
 * 并传递 medalList 列表和点击项的位置。
 */
class MedalItemClickListener(
    private val adapter: UserHomMedalAdapter,
    private val section: MedalSectionBean
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        this.adapter.medalListener?.invoke(section.medalList!!, position)
    }

}
