/*
 * Shows the recommended-rooms tab: a room list that can be a grid or a list, a banner, an
 * official-rooms strip, custom cards and a country filter. Data comes from viewModel through
 * fetchNext(true) after params.reset(). Results return via RoomLoadCallback into
 * insertExtraActivity and updateRoomList. currentRooms mirrors the adapter data after each update
 * and is used to find visible rooms on scroll. isGridStyle picks the layout manager and is saved
 * under key_recommend_room_list_style, and pendingExtraActivity holds one activity entry until a
 * page places it. binding is set in getViewBinding and cleared in onDestroyView, so all view
 * access is null-safe.
 */
package club.dratenia.mgvoice.m_room.tab

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.model.AggrConfig
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.CountryCode
import club.dratenia.mgvoice.core.model.find.RecomExtraActivityBeans
import club.dratenia.mgvoice.core.sign.SignManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.databinding.FragmentTabRecommendRoomBinding
import club.dratenia.mgvoice.m_room.roomlist.adapter.BaseListRoomAdapter
import club.dratenia.mgvoice.m_room.tab.adapter.OfficialRoomsAdapter
import club.dratenia.mgvoice.m_room.widget.RecomActivityListView
import club.dratenia.mgvoice.m_room.widget.RecommendPositionItemView
import club.dratenia.mgvoice.m_room.widget.RoomListEmptyView
import com.google.gson.Gson
import listener.StatShowItemEvent
import eventbus.EventBus
import eventbus.EventListener
import kotlinx.coroutines.launch
import app.myroom.CornerListUpdater
import livedata.RecommendLiveData
import app.image.LoadMoreViewInstaller.installLoadMoreView
import app.common.MapUtils.createMap
import app.room.navigation.RoomItemClickListener
import app.util3.buildUserKey
import app.util3.getPreferenceValue
import app.util3.putPreferenceValue
import app.room.stat.DurationTrackingObserver
import app.room.stat.FirstEnterRoomStat
import app.myroom.ArrayListFactory
import app.myroom.ArrayListFactoryAlt
import app.myroom.BannerClickHandler
import app.game.h5.StoreStatParams
import app.myroom.GridStyleToggleListener
import app.myroom.initCountryListCoroutine
import app.myroom.RecommendExploreParamsFactory
import app.myroom.RecommendLoadMoreListener
import app.myroom.RecommendRefreshListener
import app.myroom.RecommendRoomLoader
import app.myroom.RecyclerResetTask
import app.myroom.RoomAdapterFactory
import app.about.handlers.RouteHelper
import room.guidevideo.GuideVideoViewModel
import app.chat.view.isGone
import storage.KeyValueStore
import app.image.DpConverter.dp2px
import app.chat.view.setGone
import app.chat.view.clipToRoundedOutline
import app.chat.view.showView

class TabRecommendRoomFragment : BaseStatFragment(), StatShowItemEvent {

    /**
     * Built on first use by a factory that receives this fragment.
     */
    val viewModel: RecommendRoomLoader by lazy(RecommendExploreParamsFactory(this) as () -> RecommendRoomLoader)

    var officialRoomsAdapter: OfficialRoomsAdapter? = null

    @JvmField val defaultLazy = lazy(ArrayListFactory())

    /**
     * Always true, so postDelayedRefresh always waits 500 ms.
     */
    val hasDelay = true

    /**
     * Both managers are created on demand in updateLayoutManager and nulled in onDestroyView, so a
     * recreated view gets fresh managers.
     */
    var linearLayoutManager: LinearLayoutManager? = null

    var gridLayoutManager: GridLayoutManager? = null

    val roomAdapter: BaseListRoomAdapter by lazy(RoomAdapterFactory(this) as () -> BaseListRoomAdapter)
    /**
     * Rebuilt from scratch each time scrolling stops.
     */
    val visibleRoomIds = ArrayList<String>()

    /**
     * saveCountrySelection treats index 0 as a fixed head and keeps recent picks from index 1 on.
     */
    @get:JvmName("lazyCountryList")
    private val countryList: ArrayList<CountryCode> by lazy(ArrayListFactoryAlt() as () -> ArrayList<CountryCode>)

    var officialRoomClickListener: RoomItemClickListener? = null

    @JvmField var binding: FragmentTabRecommendRoomBinding? = null

    /**
     * Read in onCreate and true only when the stored style is 1; updateLayoutManager writes it
     * back.
     */
    @JvmField var isGridStyle = false

    /**
     * Consumed and cleared by insertExtraActivity, and refilled from each first-page response.
     */
    var pendingExtraActivity: RecomExtraActivityBeans? = null

    override fun getScreenName(): String = "homePage"
    override fun getPageName(): String = "homePage"
    /**
     * After each updateRoomList it holds the same items as the adapter's data, which lets the
     * scroll listener index it by adapter position.
     */
    val currentRooms = ArrayList<Any>()
    var roomEmptyView: RoomListEmptyView? = null

    /**
     * The empty view and layout manager must exist before the adapter is attached, and the first
     * fetch comes last, once the listeners are in place.
     */
    override fun onViewCreated(view: View) {
        val context = view.context

        roomEmptyView = RoomListEmptyView(context).apply {
            setImageRes(R.drawable.ic_empty_view_rooms)
            emptyView?.titleText = getString(R.string.room_empty_about_recommend)
            setForm("recommendList")
            shouldStatShowRoom = true
            emptyView?.imageView?.let { iv ->
                (iv.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    verticalBias = 0.3f
                }
            }
            // Retry starts over from the first page rather than continuing paging.
            setRetryListener(object : EmptyView.RetryClickListener {
                override fun onRetryClicked(v: View?) {
                    this@TabRecommendRoomFragment.roomEmptyView?.showLoading()
                    viewModel.params.reset()
                    viewModel.fetchNext(true)
                }
            })
        }

        roomAdapter.setEmptyView(roomEmptyView)

        updateLayoutManager()
        binding?.refreshLayout?.recyclerView?.adapter = roomAdapter
        // 下拉刷新
        binding?.refreshLayout?.setOnRefreshListener(RecommendRefreshListener(this))
        binding?.refreshLayout?.recyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the visible range selects rows of view type 1 and their
                // room ids are requested. For example, with positions 2 to 5 visible, only the ids
                // of type-1 rows among those four are sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateBannerPlayState()
                    val firstVisiblePosition: Int
                    val lastVisiblePosition: Int
                    // The cast matches because updateLayoutManager picks the manager from the same
                    // flag.
                    if (isGridStyle) {
                        val layoutManager = recyclerView.layoutManager as GridLayoutManager
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    } else {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    }
                    visibleRoomIds.clear()
                    var i = 0
                    for (any in currentRooms) {
                        if (i in firstVisiblePosition..lastVisiblePosition) {
                            if (roomAdapter.getItemViewType(i) == 1) {
                                visibleRoomIds.add((any as BaseRoomBean).id)
                            }
                        }
                        i++
                    }
                    // Called even when no rows qualify, with an empty list.
                    RoomInfoCache.instance.requestRoomInfos(visibleRoomIds)
                }
            }
        })

        binding?.refreshLayout?.recyclerView?.statShowItemEvent = this
        roomAdapter.installLoadMoreView()
        // The load-more listener is attached only when the recycler exists.
        if (binding?.refreshLayout?.recyclerView != null) {
            roomAdapter.setOnLoadMoreListener(
                RecommendLoadMoreListener(this),
                binding?.refreshLayout?.recyclerView!!
            )
        }
        roomAdapter.setOnItemClickListener(RoomItemClickListener(this))
        binding?.tabRecommendBannerView?.run {
            clipToRoundedOutline(dp2px(10f), this)
            setOnBannerItemClickListener(BannerClickHandler())
        }
        binding?.ivChangeStyle?.setOnClickListener(GridStyleToggleListener(this))

        binding?.rvOfficialRooms?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        viewModel.params.reset()
        viewModel.fetchNext(true)

        // Resets RoomInfoCache when this view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(ViewLifecycleObserver())

        // Observed with the fragment's own lifecycle, not the view's, so it outlives a destroyed
        // view until the fragment goes.
        RecommendLiveData(this).observe(this, Observer(CornerListUpdater(this)))

        // Bound to the view lifecycle: the listener is added on create and removed on destroy, so
        // it never outlives the view.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver,
            SignManager.SignStateListener {
            override fun onCreate(owner: LifecycleOwner) {
                SignManager.addListener(this)
            }

            override fun onStart(owner: LifecycleOwner) {}
            override fun onResume(owner: LifecycleOwner) {}
            override fun onPause(owner: LifecycleOwner) {}
            override fun onStop(owner: LifecycleOwner) {}
            override fun onDestroy(owner: LifecycleOwner) {
                SignManager.listeners.remove(this)
            }

            // A config update refreshes the guide through a GuideVideoViewModel scoped to this
            // fragment.
            override fun updateConfig(aggrConfig: AggrConfig) {
                val fragment = this@TabRecommendRoomFragment
                ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory,
                    fragment.defaultViewModelCreationExtras
                )[GuideVideoViewModel::class.java].updateGuide()
            }

            override fun resetAnimation() {}
        })

        // 跳到找活动tab时移除红点
        EventBus.observe(
            viewLifecycleOwner,
            "tag_find_activity_changed",
            object : EventListener<Any>() {
                override fun onEvent(data: Any) {
                    // The red dot on the "activity" card is shown when its update time is newer
                    // than the stored read time, which defaults to -1.
                    val recommend3Item = binding?.recommend3Item ?: return
                    if (recommend3Item.visibility != View.GONE) {
                        val positions = recommend3Item.positions ?: return
                        recommend3Item.lastReadTime =
                            KeyValueStore.getInstance("__user__").getLong(-1L, "key_find_activity_update_time")
                        // The child view at the same index as the position is assumed to be that
                        // position's card.
                        val index = positions.indexOfFirst { it.module == "activity" && it.lastUpdatedAt != null }
                        if (index != -1) {
                            val updateData = positions[index]
                            // For example, a read time of 100 and an update time of 150 show the
                            // dot and start the rotation. Otherwise the dot is hidden, the
                            // rotation cancelled and reset to 0.
                            val shouldUpdate = recommend3Item.lastReadTime < updateData.lastUpdatedAt!!
                            val itemView = recommend3Item.getChildAt(index) as? RecommendPositionItemView ?: return
                            val redDot = itemView.view ?: return
                            if (shouldUpdate) {
                                redDot.showView()
                            } else {
                                redDot.setGone()
                            }
                            if (shouldUpdate) {
                                itemView.startRotateAnimation()
                                return
                            }
                            itemView.rotationAnimator?.cancel()
                            itemView.lottieView?.rotation = 0f
                        }
                    }
                }
            }
        )
        // 水晶节日
        EventBus.observe(viewLifecycleOwner, "tag_crystal_festival_changed", object : EventListener<Any>() {
            override fun onEvent(data: Any) {
                // Rebinds every row so festival styling applies to rows already on screen.
                roomAdapter.notifyDataSetChanged()
            }
        })
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { initCountryListCoroutine(this@TabRecommendRoomFragment) }
    }

    /**
     * Storing the binding here is what makes binding non-null for onViewCreated and the callbacks.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return FragmentTabRecommendRoomBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    /**
     * Each page-show report also schedules the delayed recycler reset.
     */
    override fun reportPageShow() {
        super.reportPageShow()
        postDelayedRefresh()
    }

    override fun isChatFansPage(): Boolean = true

    override fun isFamilyRankPage(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(DurationTrackingObserver(1))
        val default = -1
        // Any stored value other than 1, including the default -1, gives list style.
        isGridStyle = KeyValueStore.getInstance("").getPreferenceValue(buildUserKey("key_recommend_room_list_style"), default) == 1
    }

    /**
     * Drops view references so nothing holds the destroyed view tree.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        linearLayoutManager = null
        gridLayoutManager = null
    }

    /**
     * Banner auto-play depends on visibility, so it is re-evaluated both when hiding and when
     * showing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        updateBannerPlayState()
        if (!hidden){//当前tab显示
            binding?.iUsersView?.refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        updateBannerPlayState()
        // Stops a spinner left running when the page pauses mid-refresh.
        if (binding?.refreshLayout?.layoutWidget?.isRefreshing() == true){
            binding?.refreshLayout?.setRefreshing(false)
        }
    }

    override fun onResume() {
        super.onResume()
        updateBannerPlayState()
        binding?.iUsersView?.refresh()
        // The sign coroutine is started only when it has neither a scope nor has finished
        // initializing.
        if (SignManager.scope == null && !SignManager.isInitialized) {
            SignManager.startSignCoroutine()
        }
    }

    /**
     * Only positions inside the data that hold a room or an activity entry are reported.
     */
    override fun shouldReport(p0: Int): Boolean {
        return roomAdapter.data.size > p0 && (roomAdapter.data[p0] is BaseRoomBean || roomAdapter.data[p0] is RecomExtraActivityBeans)
    }

    override fun isStatEnabled(): Boolean {
        return binding?.refreshLayout?.recyclerView != null
    }

    /**
     * Room rows send a 1-based rank, so position 0 reports "1". The distribute level defaults to
     * "-1" when missing.
     */
    override fun report(p0: Int) {
        if (roomAdapter.data.size > p0) {
            if (roomAdapter.data[p0] is BaseRoomBean) {
                val baseRoomBean = roomAdapter.data[p0] as BaseRoomBean
                val map = createMap("torririx_roomPos_var", "recommendList")
                map["torririx_roomRank_var"] = (p0 + 1).toString()
                map["torririx_roomId_var"] = baseRoomBean.id
                map["torririx_distributeLevel_var"] = baseRoomBean.report_info?.distribute_level ?: "-1"
                map["torririx_isLock_var"] = StoreStatParams.boolToYesNo(baseRoomBean.isRoomLocked())
                SalamStatManager.getInstance().statEvent("torririx_roomShow", map)
            } else if (roomAdapter.data[p0] is RecomExtraActivityBeans) {
                val recyclerView =
                    binding?.refreshLayout?.recyclerView?.findViewHolderForAdapterPosition(p0)?.itemView?.findViewById<RecomActivityListView>(
                        R.id.recom_activity_view
                    ) ?: return
                // An activity row reports once while statEnabled is true. It needs its view holder
                // to be bound, and a null at any step skips the report.
                val isEnabled = recyclerView.statEnabled
                if (!isEnabled) {
                    return
                }
                // Resetting both bounds to -1 makes reportVisibleItems treat every visible inner
                // item as newly shown.
                recyclerView.recyclerView?.apply {
                    firstVisiblePosition = -1
                    lastVisiblePosition = -1
                    reportVisibleItems()
                }
                recyclerView.statEnabled = false
            }
        }
    }

    /**
     * The auto-play task is removed first in both branches, so repeated calls never queue it
     * twice.
     */
    fun updateBannerPlayState() {
        val bannerView = binding?.tabRecommendBannerView ?: return
        val banner = bannerView.bannerView ?: return
        if (bannerView.isGone()) {
            return
        }
        // Auto-play restarts only when the banner is at least partly on screen and neither this
        // fragment nor its parent is hidden.
        if (bannerView.getGlobalVisibleRect(Rect()) && !isHidden && (parentFragment?.isHidden != true)) {
            banner.removeCallbacks(banner.autoPlayTask)
            banner.postDelayed(banner.autoPlayTask, banner.interval.toLong())
        } else {
            banner.removeCallbacks(banner.autoPlayTask)
        }
    }

    fun getCountryList(): ArrayList<CountryCode> {
        return countryList
    }

    /**
     * The recycler reset is posted 500 ms later, and it is skipped when there is no view.
     */
    fun postDelayedRefresh() {
        val timeout: Long = if (hasDelay) 500L else 0
        binding?.refreshLayout?.recyclerView?.postDelayed(RecyclerResetTask(this), timeout)
    }

    /**
     * Saves 1 for grid and 0 for list, and shows the icon for the style that is active.
     */
    fun updateLayoutManager(){
        if (isGridStyle) {
            if (gridLayoutManager == null) {
                gridLayoutManager = GridLayoutManager(context, 2)
            }
            binding?.ivChangeStyle?.setImageResource(R.drawable.torririx_icon_room_list_style)
            KeyValueStore.getInstance("").putPreferenceValue(buildUserKey("key_recommend_room_list_style"), 1)
            binding?.refreshLayout?.let {
                it.recyclerView.layoutManager = gridLayoutManager
                // The adapter's attach hook is re-run so it can react to the new grid manager.
                roomAdapter.onAttachedToRecyclerView(it.recyclerView)
            }
        } else {
            if (linearLayoutManager == null) {
                linearLayoutManager = LinearLayoutManager(context)
            }
            binding?.ivChangeStyle?.setImageResource(R.drawable.torririx_icon_gg)
            KeyValueStore.getInstance("").putPreferenceValue(buildUserKey("key_recommend_room_list_style"), 0)
            binding?.refreshLayout?.recyclerView?.layoutManager = linearLayoutManager
        }
    }

    /**
     * oldList is assigned the adapter's own data list, so the diff must be computed before that
     * list is changed.
     */
    class DiffCallback : DiffUtil.Callback() {
        var oldList: List<Any> = mutableListOf()
        var newList = ArrayList<Any>()
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        /**
         * 数据改变的时候，是否是同一个Item  true：是 false：不是
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newData = newList[newItemPosition]
            val oldData = oldList[oldItemPosition]
            return if (oldData != null && newData != null) {
                newData == oldData
            } else false
        }

        /**
         * 当是同一个Item的时候，再判断内容是否发生改变
         * true: 数据一样 false： 如果Item数据内容不同，可以进行改变动画
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldData = oldList[oldItemPosition]
            val newData = newList[newItemPosition]
            if (oldData == null || newData == null) {
                return false
            }
            // Room rows count as unchanged when icon, nick, announce title and country icon all
            // match; other rows fall back to equals.
            return if (newData is BaseRoomBean && oldData is BaseRoomBean) {
                return (newData.getIcon() == oldData.getIcon())
                        && (newData.nick == oldData.nick)
                        && (newData.announce_title == oldData.announce_title)
                        && (newData.country_icon == oldData.country_icon)
            } else newData == oldData
        }
    }

    /**
     * Request 275 returns a chosen CountryCode under "country". Android 13 and later use the typed
     * getter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 275) {
            val countryCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra("country", CountryCode::class.java)
            } else {
                @Suppress("DEPRECATION")
                data?.getParcelableExtra<CountryCode>("country")
            }
            if (countryCode != null) {
                binding?.hotCountryView?.selectCountry(countryCode)
                saveCountrySelection(countryCode, true)
            }
        }
    }

    /**
     * The 1-based rank is sent to the room page and to the first-enter stat.
     */
    fun enterRoom(bean: BaseRoomBean, position: Int) {
        val postcard = RouteHelper.buildPostcard("/room/room")
            .withString("room_id", bean.id)
            .withString("from", "recommendList")
        val rank = position + 1
        postcard.withString("distribute_level", bean.report_info?.distribute_level ?: "-1")
            .withInt("position", rank)
            .withBoolean("key_room_is_locked", bean.isRoomLocked())
            .withString("host_id", bean.creator_id)
            .withBoolean("key_room_is_unlocked_for_me", bean.isRoomUnLockedForMe())
            .withBoolean("has_interest_user", !bean.interest_person.isNullOrEmpty())
            .navigation(activity)
        FirstEnterRoomStat.recordFirstEnter(1, rank, true)
    }

    /**
     * A refresh replaces everything. A load-more page first drops rooms whose equals matches one
     * already shown, then appends the rest.
     */
    fun updateRoomList(list: ArrayList<Any>, hasMore: Boolean, isRefresh: Boolean) {
        postDelayedRefresh()
        roomEmptyView?.empty()
        currentRooms.clear()
        // An adapter that was empty is filled with a full notify, since there is nothing to
        // animate from.
        val wasEmpty = roomAdapter.data.size == 0
        if (!isRefresh) {
            val data = roomAdapter.data
            if (data.isNotEmpty()) {
                // 去掉已在列表中的房间
                val duplicateIndexes = ArrayList<Int>()
                var index = 0
                for (item in list) {
                    if (item is BaseRoomBean && data.contains(item)) {
                        duplicateIndexes.add(index)
                    }
                    index++
                }
                if (duplicateIndexes.size > 0) {
                    // Removal runs from the highest index down, so earlier indexes stay valid. For
                    // example, data [A, B] and page [B, C] give duplicate index 0, page [C] and
                    // currentRooms [A, B, C].
                    for (i in duplicateIndexes.size - 1 downTo 0) {
                        list.removeAt(duplicateIndexes[i])
                    }
                }
            }
            currentRooms.addAll(roomAdapter.data)
        }
        currentRooms.addAll(list)
        if (!wasEmpty && !isRefresh) {
            val callback = DiffCallback()
            callback.oldList = roomAdapter.data
            callback.newList = currentRooms
            // The diff runs while roomAdapter.data still holds the old items, and only then is the
            // list replaced.
            val diffResult = DiffUtil.calculateDiff(callback, true)
            roomAdapter.data.clear()
            roomAdapter.data.addAll(currentRooms)
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(roomAdapter))
        } else {
            roomAdapter.data.clear()
            roomAdapter.data.addAll(currentRooms)
            roomAdapter.notifyDataSetChanged()
        }
        // hasMore decides whether the footer allows another page or shows the end.
        if (hasMore) {
            roomAdapter.loadMoreComplete()
        } else {
            roomAdapter.loadMoreEnd()
        }
    }

    /**
     * Applies the country filter and refetches the first page. When recording, it moves the pick
     * to index 1 of the country list and saves every entry from index 1 on as JSON.
     */
    fun saveCountrySelection(countryCode: CountryCode, isRecordLocal: Boolean) {
        val country = countryCode.name
        val params: MutableMap<String?, String?> = HashMap<String?, String?>()
        // Code "-100" sends an empty country, which clears the filter.
        params.put("country", if (countryCode.code == "-100") "" else countryCode.name)
        viewModel.query.putAll(params as Map<String, String>)
        viewModel.params.reset()
        viewModel.fetchNext(true)
        // Nothing is recorded when recording is off, the list is not loaded yet or the pick is
        // named "ALL".
        if (!isRecordLocal || getCountryList().isEmpty() || "ALL" == country) {
            return
        }
        val index =
            getCountryList().indexOfFirst { it.id == countryCode.id }

        // An earlier copy is removed only from index 1 on, and index 0 is never removed.
        if (index > 0) {
            getCountryList().removeAt(index)
        }

        // For example, [ALL, X, Y] with Y picked becomes [ALL, Y, X], and [Y, X] is saved.
        getCountryList().add(1, countryCode)
        val countryJson = Gson().toJson(getCountryList().subList(1, getCountryList().size))
        KeyValueStore.getInstance("").putPreferenceValue(buildUserKey("tag_country_list_record"), countryJson.toString())
    }

    /**
     * Returns a copy of result; the input list is never changed.
     */
    fun insertExtraActivity(result: ArrayList<Any>): ArrayList<Any> {
        val newDatas = ArrayList<Any>(result)
        // An entry is inserted when its objects are null or non-empty, and an empty objects list
        // is skipped.
        if (pendingExtraActivity != null && (pendingExtraActivity!!.objects == null || !pendingExtraActivity!!.objects!!.isEmpty())) {
            var position: Int? = null
            // A position p from 1 to size inserts the entry at index p, after the first p items.
            // For example, position 3 in a 10-item page makes it the 4th row.
            newDatas.forEachIndexed { index, _ ->
                if (index + 1 == pendingExtraActivity!!.position) {
                    position = index + 1
                }
            }
            // A position outside 1..size, or a null one, appends the entry at the end.
            if (position == null) {
                newDatas.add(pendingExtraActivity!!)
            } else {
                newDatas.add(position!!, pendingExtraActivity!!)
            }
            // Cleared so the same entry is never inserted into a second page.
            pendingExtraActivity = null
        }
        return newDatas
    }

    override fun getLayoutId(): Int = R.layout.fragment_tab_recommend_room
}
