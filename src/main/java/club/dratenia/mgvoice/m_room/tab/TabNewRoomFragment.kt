/*
 * Tab page for new rooms, built on MyRoomBaseFragment: it sets the empty view, the list path and
 * the stat names. It also drops incoming rooms already shown in the list before handing them to
 * the base class, and records a first-enter stat whenever a room is opened from the list.
 */
package club.dratenia.mgvoice.m_room.tab

import android.content.Context
import android.os.Bundle
import android.view.View
import app.room.stat.DurationTrackingObserver
import app.room.stat.FirstEnterRoomStat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.widget.EmptyStateView
import club.dratenia.mgvoice.m_room.widget.RoomListEmptyView

/**
 * 新房间Tab页Fragment
 */
class TabNewRoomFragment : MyRoomBaseFragment() {

    override fun setupViews(view: View) {
        super.setupViews(view)
        emptyView?.apply {
            setImageRes(R.drawable.ic_empty_view_rooms)
            setTitleText(getString(R.string.common_empty_desc))
            setForm("newRoomLis")
        }
    }

    override fun getPageName(): String {
        return "newRoomLisPage"
    }

    override fun getScreenName(): String {
        return "newRoomLisPage"
    }

    override fun isChatFansPage(): Boolean {
        return true
    }
    override fun isFamilyRankPage(): Boolean {
        return true
    }

    /**
     * Path this tab supplies to the base class for its room list.
     */
    override fun getListApiPath(): String {
        return "/room/list/new"
    }

    override fun createEmptyView(context: Context): EmptyStateView {
        return RoomListEmptyView(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds a DurationTrackingObserver to this fragment's lifecycle, using the same value 2
        // that navigateToRoom passes to recordFirstEnter.
        FirstEnterRoomStat.apply { lifecycle.addObserver(DurationTrackingObserver(2)) }
    }

    override fun appendData(data: List<BaseRoomBean>, isRefresh: Boolean) {
        // A list that is already mutable is filtered in place, so the caller's list loses its
        // duplicates too; any other list is copied first.
        val appendList: MutableList<BaseRoomBean> = data as? MutableList<BaseRoomBean> ?: data.toMutableList()

        appendList.iterator().apply {
            while (hasNext()) {
                var item = next()
                // Matching uses the item's equals against the adapter's current data; for example,
                // with A and B already shown and incoming A and C, only C is passed on.
                if (adapter.data.contains(item)) {
                    remove()
                }
            }
        }

        super.appendData(appendList, isRefresh)
    }

    override fun navigateToRoom(baseRoomBean: BaseRoomBean, index:Int) {
        super.navigateToRoom(baseRoomBean, index)
        // The list index is 0-based, so the stat gets a 1-based position.
        FirstEnterRoomStat.recordFirstEnter(2, index + 1, true)
    }
}
