/*
 * Base screen for the room lists: it shows rooms in a vertical list through a BaseListRoomAdapter
 * and opens a room page when a room row is tapped. Subclasses get their data through
 * BaseSwipeRefreshPageFragment; this class makes the adapter, the click handling and the pause
 * behaviour final. Room edits posted on the event bus are matched by id and written into the row
 * already shown. Navigation builds a route postcard whose source label comes from getFromSource,
 * chosen by the runtime subclass.
 */
package club.dratenia.mgvoice.m_room.roomlist.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.about.handlers.RouteHelper

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageFragment
import club.dratenia.mgvoice.m_room.explore.TagRoomListFragment
import club.dratenia.mgvoice.m_room.family.FamilyRoomFragment
import club.dratenia.mgvoice.m_room.room.user_room_list.UserJoinedRoomListFragment
import club.dratenia.mgvoice.m_room.roomlist.adapter.BaseListRoomAdapter
import club.dratenia.mgvoice.m_room.tab.CountryRoomFragment
import club.dratenia.mgvoice.m_room.tab.MyCollectionRoomFragment
import club.dratenia.mgvoice.m_room.tab.MyJoinedRoomFragment
import club.dratenia.mgvoice.m_room.tab.MyRecentlyRoomFragment
import club.dratenia.mgvoice.m_room.tab.TabNewRoomFragment

import com.chad.library.adapter.base.BaseQuickAdapter

import eventbus.EventBus
import eventbus.EventListener


import java.util.ArrayList

abstract class BaseRoomListFragment : BaseSwipeRefreshPageFragment<BaseRoomBean>() {

    override fun getLayoutId(): Int = R.layout.list_room_layout

    override fun setupViews(root: View) {
        super.setupViews(root)
        // The observer is registered with this fragment as its owner, so each list on screen
        // updates its own rows.
        EventBus.instance.observe(this, "tag_room_edit_success", object : EventListener<Any?>() {
            override fun onEvent(data: Any?) {
                // The tag also carries the user card's gift request: only a room is matched.
                if (data !is FullRoomBean) return
                val rooms = adapter.data
                // The adapter's data is typed Any, so rows that are not BaseRoomBean are skipped,
                // and rows are matched on id alone.
                val targetRooms = rooms.filterTo(ArrayList()) {
                    it is BaseRoomBean && it.id == data.id
                }
                if(!targetRooms.isEmpty()){
                    // The cast cannot fail, because the filter above admits only BaseRoomBean
                    // items, and only the first match is updated.
                    val targetRoom = targetRooms.first() as BaseRoomBean
                    targetRoom.update(data)
                    // The position of the changed row is not tracked, so the whole list is
                    // redrawn.
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * This is final, so subclasses change where a tap leads by overriding navigateToRoom, and taps
     * on items of other types do nothing.
     */
    final override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is BaseRoomBean) {
            navigateToRoom(item, position)
        }
    }

    final override fun onPause() {
        super.onPause()
        //when the room list is pausing,
        //if it is refreshing, cancel it immediately
        refreshRecyclerView?.let {
            // setRefreshing(false) is called only while a refresh is in progress.
            if(it.layoutWidget.isRefreshing()) {
                it.setRefreshing(false)
            }
        }
    }

    /**
     * Every subclass starts with an empty BaseListRoomAdapter that holds a reference back to this
     * fragment.
     */
    final override fun createAdapter(): BaseQuickAdapter<*, *> {
        return BaseListRoomAdapter(mutableListOf<Any>()).apply {
            parentFragment = this@BaseRoomListFragment
        }
    }

    /**
     * This is open so subclasses can route differently. The extras carry the room id, the source
     * label, both lock flags and the creator id as host_id, and a tap on adapter position 0 is
     * sent as position 1.
     */
    open fun navigateToRoom(room: BaseRoomBean, position: Int) {
        RouteHelper.buildPostcard("/room/room")
            .withString("room_id", room.id)
            .withString("from", getFromSource(room))
            .withInt("position", position + 1)// 1-based position
            .withBoolean(
                "key_room_is_locked",
                room.isRoomLocked
            )
            .withBoolean(
                "key_room_is_unlocked_for_me",
                room.isRoomUnLockedForMe
            )
            .withString("host_id", room.creator_id)
            .navigation(activity)
    }

    open fun getFromSource(room: BaseRoomBean): String {
        // The first subtype that matches wins. For example, SearchRoomListFragment gives "search",
        // and any subclass not listed gives "roomList".
        val sourceType = when (this) {
            is MyCollectionRoomFragment -> "collect"
            is MyRecentlyRoomFragment -> "latest"
            is MyJoinedRoomFragment -> "join"
            is SearchRoomListFragment -> "search"
            is CountryRoomFragment -> "countryRoomList"
            is TagRoomListFragment -> "tag_room_list"
            is FamilyRoomFragment -> "FamilyRoom"
            is TabNewRoomFragment -> "newRoomLis"
            is UserJoinedRoomListFragment -> "userHomeRoomList"
            else -> "roomList"
        }
        return sourceType
    }

}
