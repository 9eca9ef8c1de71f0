/*
 * Applies the results of the recommended-room loader to the TabRecommendRoomFragment it wraps, for
 * first pages, later pages, banners and errors. onRoomsLoaded may switch the fragment to grid
 * style and marks each room with the current style. It then merges any pending extra-activity
 * entry, pushes the list through updateRoomList, builds the official-rooms strip and reorders the
 * custom card views. At the end it stores the response's recomExtraActivityBeans in
 * pendingExtraActivity, so the next insertExtraActivity call places it. All view access goes
 * through the fragment's binding, which is null after the view is destroyed, so every view step
 * then does nothing.
 */
package club.dratenia.mgvoice.m_room.tab

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BannerBean
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.m_room.databinding.FragmentTabRecommendRoomBinding
import club.dratenia.mgvoice.m_room.model.RecommendRooms
import club.dratenia.mgvoice.m_room.tab.adapter.OfficialRoomsAdapter
import club.dratenia.mgvoice.m_room.widget.RoomListEmptyView
import logging.Logger
import app.room.navigation.RoomItemClickListener
import app.util3.buildUserKey
import app.util3.getPreferenceValue
import app.room.contract.CurrentRoom
import app.myroom.BannerLayoutResetTask
import app.im.interceptor.BadgeOrBannerTask
import app.im.interceptor.TaskRunnable
import storage.KeyValueStore

class RoomLoadCallback(private val fragment: TabRecommendRoomFragment) {

    fun getLiftCycleOwner(): LifecycleOwner = fragment

    fun onRoomsLoaded(result: List<BaseRoomBean>, hasMore: Boolean, roomData: RecommendRooms?) {
        // A stored style of -1 means no style was ever saved. Such a user who is also flagged new
        // gets the grid layout, and updateLayoutManager then stores 1, so this switch happens at
        // most once.
        val listStyle: Int = KeyValueStore.getInstance("").getPreferenceValue(buildUserKey("key_recommend_room_list_style"), -1)
        if (listStyle == -1 && roomData?.isNewUser == true) {
            fragment.isGridStyle = true
            fragment.updateLayoutManager()
        }
        val newList = ArrayList<Any>()
        newList.addAll(result)
        // Every element comes from result, so each cast holds; the flag makes rows render for the
        // layout that is active now.
        newList.forEach { (it as BaseRoomBean).isGridType = fragment.isGridStyle }
        val officialRooms = roomData?.officialRooms
        if (newList.isNotEmpty()) {
            // An empty page leaves the previous CurrentRoom.currentRoom in place.
            CurrentRoom.currentRoom = newList[0] as BaseRoomBean
        }
        // An empty page skips insertExtraActivity, so a pending activity is not shown and is then
        // discarded on the next line.
        val list = if (newList.size > 0) {
            fragment.insertExtraActivity(newList)
        } else arrayListOf<Any>()
        fragment.pendingExtraActivity = null
        fragment.updateRoomList(list, hasMore, true)
        _binding?.refreshLayout?.setRefreshing(false)
        // The style-change guide task runs 500 ms later until the flag is true; this method never
        // sets the flag.
        if (!KeyValueStore.getInstance("").getBoolean("key_show_room_list_change_style_guide_flag", false)) {
            _binding?.ivChangeStyle?.postDelayed(TaskRunnable(fragment, 2), 500)
        }

        if (officialRooms.isNullOrEmpty()) {
            _binding?.rvOfficialRooms?.visibility = View.GONE
        } else {
            // The click listener is created once and reused by every later adapter.
            if (fragment.officialRoomClickListener == null) {
                fragment.officialRoomClickListener = RoomItemClickListener(fragment)
            }
            // Three or more official rooms use item_official_room2 and fewer use
            // item_official_room; for example, two rooms take item_official_room.
            fragment.officialRoomsAdapter = if (officialRooms.size >= 3) {
                OfficialRoomsAdapter(
                    R.layout.item_official_room2,
                    officialRooms.toMutableList<Any>()
                ).apply {
                    calculateItemWidth(officialRooms)
                }
            } else {
                OfficialRoomsAdapter(
                    R.layout.item_official_room,
                    officialRooms.toMutableList<Any>()
                ).apply {
                    calculateItemWidth(officialRooms)
                }
            }
            fragment.officialRoomsAdapter?.setOnItemClickListener(fragment.officialRoomClickListener)
            _binding?.rvOfficialRooms?.adapter = fragment.officialRoomsAdapter
            _binding?.rvOfficialRooms?.visibility = View.VISIBLE
        }

        val recommendRooms = roomData
        if (recommendRooms != null) {
            val layout = recommendRooms.layout
            // 配置layout自定义卡片区域
            if (layout?.isNotEmpty() == true) {
                // 防止重复添加
                val threeItem = _binding?.recommend3Item
                // The layout params are captured before both views are detached, so they can be
                // re-added with their original params. The order of the layout entries sets their
                // order in the container. Unknown entries are ignored, and a view that is not
                // named stays detached.
                val threeParams = threeItem?.layoutParams
                val usersView = _binding?.iUsersView
                val interackeParams = usersView?.layoutParams
                (threeItem?.parent as? ViewGroup)?.removeView(threeItem)
                (usersView?.parent as? ViewGroup)?.removeView(usersView)
                recommendRooms.layout?.forEach { model ->
                    when (model) {
                        "interest_person" -> {
                            _binding?.tabRecommendViewContainer?.addView(usersView, interackeParams)
                        }
                        "position_icon" -> {
                            threeItem?.updatePositions(recommendRooms.recommendPositions, true)
                            _binding?.tabRecommendViewContainer?.addView(threeItem, threeParams)
                        }
                    }
                }
            }
            // Runs whether or not a custom layout was sent.
            _binding?.iUsersView?.updateList(recommendRooms.interestUsers, recommendRooms.showInterestUser())
            fragment.pendingExtraActivity = recommendRooms.recomExtraActivityBeans
        }
    }

    /**
     * Load-more pages get the same style flag and the pending activity. isRefresh is false, so
     * updateRoomList drops rooms already shown and animates only the change.
     */
    fun onLoadMoreRooms(result: List<BaseRoomBean>, hasMore: Boolean) {
        val newList = ArrayList<Any>()
        newList.addAll(result)
        newList.forEach { (it as BaseRoomBean).isGridType = fragment.isGridStyle }
        fragment.updateRoomList(fragment.insertExtraActivity(newList), hasMore, false)
    }

    fun onBannerLoaded(result: BannerBean?) {
        // Results can arrive after the fragment has left its host, and views must not be touched
        // then.
        if (!this@RoomLoadCallback.fragment.isAdded || this@RoomLoadCallback.fragment.isDetached) {
            return
        }
        // Both a null bean and an empty banner list take the reset path. The tasks are posted, so
        // they run on the view's message queue rather than inside this callback.
        if (result?.banners.isNullOrEmpty()) {
            _binding?.appBarLayout?.post(BannerLayoutResetTask(this@RoomLoadCallback.fragment))
            return
        }
        _binding?.tabRecommendBannerView
            ?.post(BadgeOrBannerTask(this@RoomLoadCallback.fragment, 1, result))
    }

    /**
     * Stops the pull-to-refresh spinner and turns the empty view into its retry state, whose
     * listener refetches the first page.
     */
    fun onError(throwable: Throwable) {
        Logger.log(throwable.message)
        this@RoomLoadCallback.fragment.binding?.refreshLayout?.setRefreshing(false)
        roomEmptyView?.showRetry()
    }
    /**
     * Both getters read the fragment each time, so they follow the current view rather than a
     * stale one.
     */
    private val roomEmptyView: RoomListEmptyView?
        get() = this@RoomLoadCallback.fragment.roomEmptyView
    private val _binding: FragmentTabRecommendRoomBinding?
        get() = this@RoomLoadCallback.fragment.binding
}
