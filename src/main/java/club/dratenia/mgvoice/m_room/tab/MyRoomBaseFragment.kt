/*
 * Shared base for the user's room-list tabs: a subclass supplies only the API path, which
 * createPresenter hands to a PagedDataLoader of BaseRoomBean. bindExtra stores recommended rooms
 * from a RecommendExtraBean, and showData appends them under a title row before passing the list
 * to the base list fragment and posting DismissOrResetRunnable after a delay. Room-show stats go
 * through the StatShowItemEvent callbacks and are gated by isStatEnabled. When scrolling stops,
 * the ids of visible rooms go to RoomInfoCache. navigateToRoom tells recommended rooms apart by
 * their place at the tail of the list.
 */
package club.dratenia.mgvoice.m_room.tab

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.about.handlers.RouteHelper
import app.game.h5.StoreStatParams
import listener.StatShowItemEvent
import app.paging.PagedDataLoader
import app.fenrilia.listeners.DismissOrResetRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageFragment
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.RecommendExtraBean
import club.dratenia.mgvoice.m_room.roomlist.fragment.BaseRoomListFragment

abstract class MyRoomBaseFragment : BaseRoomListFragment(), StatShowItemEvent {

    /**
     * Reused on each idle scroll: it is cleared, then filled with the ids of visible room rows.
     */
    private val visibleRoomIds = ArrayList<String>()

    /**
     * Returns true only for an in-range BaseRoomBean whose shouldStat is set; showData clears that
     * flag on the recommendation title and rooms, so they are skipped.
     */
    override fun shouldReport(position: Int): Boolean {
        if (adapter.data.size > position && adapter.data[position] is BaseRoomBean) {
            val bean = adapter.data[position] as BaseRoomBean
            if (!bean.shouldStat) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Builds the roomShow event: the tab label comes from the subclass type, the rank is one-based
     * (position 0 sends "1"), and a missing distribute level is sent as -1.
     */
    override fun report(position: Int) {
        if (adapter.data.size > position && adapter.data[position] is BaseRoomBean) {
            val roomBean = adapter.data[position] as BaseRoomBean
            val extraParams = HashMap<String, Any?>()
            val pos = when {
                this is MyJoinedRoomFragment -> "join"
                this is MyRecentlyRoomFragment -> "latest"
                this is MyCollectionRoomFragment -> "collect"
                else -> "unknown"
            }
            extraParams["torririx_roomPos_var"] = pos
            extraParams["torririx_roomRank_var"] = (position + 1).toString()
            extraParams["torririx_roomId_var"] = roomBean.id
            val distributeLevel = roomBean.report_info?.distribute_level ?: "-1"
            extraParams["torririx_distributeLevel_var"] = distributeLevel
            extraParams["torririx_isLock_var"] = StoreStatParams.boolToYesNo(roomBean.isRoomLocked)
            SalamStatManager.getInstance().statEvent("torririx_roomShow", extraParams)
        }
    }

    /**
     * True only when the fragment is one of the three user tabs, is visible, has a non-null parent
     * that is also visible, is resumed and has a refreshRecyclerView; any other subclass, such as
     * CountryRoomFragment, gets false.
     */
    override fun isStatEnabled(): Boolean {
        var isCoreFragment = this is MyJoinedRoomFragment
                || this is MyRecentlyRoomFragment
                || this is MyCollectionRoomFragment
        if (isCoreFragment) {
            isCoreFragment = userVisibleHint
            if (isCoreFragment) {
                val parentFragment = parentFragment
                if (parentFragment != null && parentFragment.userVisibleHint) {
                    isCoreFragment = isResumed
                    if (isCoreFragment) {
                        return refreshRecyclerView != null
                    }
                }
            }
        }
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.list_room_layout
    }

    /**
     * Because this is true, postVisibleReport always waits 500 ms.
     */
    private val useDelay = true

    override fun setupViews(rootView: View) {
        super.setupViews(rootView)
        // 添加当前可见的列表项位置信息
        refreshRecyclerView?.run {
            recyclerView?.statShowItemEvent = this@MyRoomBaseFragment
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The cast also holds for GridLayoutManager, since it extends
                        // LinearLayoutManager; any other layout manager would throw here.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        visibleRoomIds.clear()
                        this@MyRoomBaseFragment.adapter.data.forEachIndexed {
                            index, obj ->
                            if (firstVisibleItemPosition <= index && index <= lastVisibleItemPosition) {
                                // Only items of view type 1 are treated as rooms and cast to
                                // BaseRoomBean.
                                if (this@MyRoomBaseFragment.adapter.getItemViewType(index) == 1) {
                                    visibleRoomIds.add((obj as BaseRoomBean).id)
                                }
                            }
                        }
                        RoomInfoCache.instance.requestRoomInfos(visibleRoomIds)
                    }
                }
            })
        }
    }

    override fun showData(data: List<BaseRoomBean>, noMore: Boolean) {
        val listData = data as? MutableList<BaseRoomBean> ?: data.toMutableList()
        // For example, five loaded rooms and three recommendations give nine items, with the title
        // at index 5. The title is inserted into recommendRooms itself, so its size includes the
        // title when navigateToRoom reads it.
        if (!recommendRooms.isNullOrEmpty()) {
            val recommendRooms = this.recommendRooms!!
            val title = BaseRoomBean()
            title.isItemTitleType = true
            title.itemTitle = getString(R.string.recommendation_room_title)
            recommendRooms.add(0, title)
            for (room in recommendRooms) {
                room.shouldStat = false
            }
            listData.addAll(recommendRooms)
        }
        super.showData(listData, noMore)
        postVisibleReport()
    }

    override fun getExtraType(): Class<*> {
        return RecommendExtraBean::class.java
    }

    /**
     * Any extra that is not a RecommendExtraBean clears recommendRooms.
     */
    override fun bindExtra(extraObj: Any) {
        recommendRooms = when (extraObj) {
            is RecommendExtraBean -> {
                extraObj.recommendRoomList
            }
            else -> {
                null
            }
        }
    }

    override fun createPresenter(): PagedDataLoader<BaseRoomBean> {
        return PagedDataLoader(
            this,
            getListApiPath(),
            BaseRoomBean::class.java
        )
    }

    abstract fun getListApiPath(): String

    override fun navigateToRoom(roomBean: BaseRoomBean, position: Int) {
        // TabNewRoomFragment keeps the base navigation.
        if (this is TabNewRoomFragment) {
            super.navigateToRoom(roomBean, position)
            return
        }

        val totalSize = recommendRooms?.size ?: 0
        var mPosition = 0
        var mFrom = getFromSource(roomBean)
        // Rows from index data.size minus totalSize onward form the recommendation block. For
        // example, nine items with totalSize 4 make indexes 5 to 8 that block: index 5 is the
        // title and is ignored, and index 6 gives mPosition 7 - 6 = 1. Other rows keep mPosition 0
        // and the source from getFromSource.
        if (totalSize != 0 && position >= adapter.data.size - totalSize) {
            if (roomBean.isItemTitleType) {
                return
            }
            mPosition = (position + 1) - (adapter.data.size - totalSize + 1)
            mFrom = "myRoomPageRec"
        }
        RouteHelper.buildPostcard("/room/room")
            .withString("room_id", roomBean.id)
            .withString("from", mFrom)
            .withInt("position", mPosition)
            .withBoolean("key_room_is_locked", roomBean.isRoomLocked)
            .withBoolean("key_room_is_unlocked_for_me", roomBean.isRoomUnLockedForMe)
            .withString("host_id", roomBean.creator_id)
            .withString(
                "distribute_level",
                roomBean.report_info?.distribute_level ?: "-1"
            )
            .navigation(activity)
    }

    var recommendRooms: MutableList<BaseRoomBean>? = null

    override fun getSelf(): BaseSwipeRefreshPageFragment<BaseRoomBean> {
        return this
    }

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Posts DismissOrResetRunnable on the inner recycler view after the delay; nothing is posted
     * when refreshRecyclerView or its recyclerView is null.
     */
    fun postVisibleReport() {
        val delay = when {
            useDelay -> 500L
            else -> 0
        }
        refreshRecyclerView?.run {
            recyclerView?.postDelayed(DismissOrResetRunnable(this@MyRoomBaseFragment, 1), delay)
        }
    }
}
