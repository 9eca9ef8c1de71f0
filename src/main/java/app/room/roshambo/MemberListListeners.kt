/*
 * One object serves as both an item-click handler and a load-more handler for list adapters. Item
 * clicks require target to be a MembersFragment, and load-more requires a RoshamboHistoryActivity,
 * so each cast throws ClassCastException if target is any other type.
 */
package app.room.roshambo

import android.view.View
import club.dratenia.mgvoice.family.home.members.MembersFragment
import club.dratenia.mgvoice.family.model.TodayStarModel
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboHistoryActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import family.members.MembersView

class MemberListListeners(val target: Any?) : BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        (target as MembersFragment).let {
            // The clicked position indexes the fragment's adapter data. The model is forced
            // non-null, so a null item throws before showMember is reached.
            val model = it.adapter.data[position] as TodayStarModel?
            (it.presenter as MembersView?)?.showMember(model!!)
        }
    }

    override fun onLoadMoreRequested() {
        (target as RoshamboHistoryActivity).historyPresenter.load(false)
    }
}
