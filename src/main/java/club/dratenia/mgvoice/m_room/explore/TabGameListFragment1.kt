/*
 * Shows one paged list of games for a single game type, read from the fragment's arguments, and
 * fills the parent explore fragment's top widget from extra recommendation data. initView wires
 * the RecyclerView, adapter, empty view and listeners, then asks the PagedDataLoader for the first
 * page. Results come back through showData, appendData or onError, and extra data comes back
 * through bindExtra. bindExtra stores the RecommendRooms it accepts in recommendRooms, and the
 * empty-view guide handler and getEmptyText later read that value. gameType is resolved lazily
 * from the "game_type" argument, so newInstance must attach the arguments before anything reads
 * it.
 */
package club.dratenia.mgvoice.m_room.explore

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.navigation.BannerClickListener as BannerItemClickListener
import club.dratenia.lib_ui.widget.AspectRatioFrameLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.widget.BaseBanner
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.explore.game.GameMatchView
import club.dratenia.mgvoice.m_room.model.RecommendRooms
import club.dratenia.mgvoice.m_room.room.minigame.model.BaseGameBean
import club.dratenia.mgvoice.m_room.widget.HotCountryView
import club.dratenia.mgvoice.m_room.widget.InterestedUsersView
import app.image.EventBus as MainThread
import app.image.LoadMoreViewInstaller.installLoadMoreView
import app.chat.view.clipToRoundedOutline
import app.chat.view.isRtlLocale
import app.game.GameItemClickListener
import app.game.GameItemTypeDelegate
import app.game.GameListLoadMoreListener
import app.refresh.PullRefreshView
import app.paging.DetailPageDataView
import app.paging.PagedDataLoader
import com.alibaba.android.arouter.launcher.ARouter
import app.about.handlers.RouteHelper
import app.util3.FormatToastRunnable
import app.common.resource.ResourceHelper

class TabGameListFragment1: BaseStatFragment(), DetailPageDataView<BaseGameBean> {

    /**
     * Item type keys 1 and 2 share the roshambo layout, and key 0 maps to an empty horizontal
     * item. GameItemTypeDelegate decides which key each item gets.
     */
    val adapter: TabGameListAdapter = TabGameListAdapter(arrayListOf()).apply {
        multiTypeDelegate = GameItemTypeDelegate()

        multiTypeDelegate.registerItemType(1, R.layout.list_game_roshambo_item_layout)
        multiTypeDelegate.registerItemType(2, R.layout.list_game_roshambo_item_layout)
        multiTypeDelegate.registerItemType(3, R.layout.list_game_room_pk_item_layout)
        multiTypeDelegate.registerItemType(4, R.layout.list_game_crystal_item_layout)
        multiTypeDelegate.registerItemType(0, R.layout.item_empty_horizontal)
    }

    var recyclerView: RecyclerView? = null

    var emptyView: EmptyView? = null

    var recommendRooms: RecommendRooms? = null

    /**
     * Falls back to "all" when there are no arguments or no "game_type" key. The value is fixed on
     * first read, so later changes to the arguments are ignored.
     */
    val gameTypeLazy = lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("game_type", "all") ?: "all" }
    val gameType: String by gameTypeLazy

    /**
     * The loader is built on first use and takes gameType into its query at that moment. Each page
     * asks for 30 items from "/v2/explore/list".
     */
    @JvmField val presenterLazy = lazy { PagedDataLoader(this, "/v2/explore/list", BaseGameBean::class.java).apply { query["game_type"] = gameType; params.pageSize = 30 } }
    private val presenter by presenterLazy

    /**
     * Page names for stats follow the game type; for example, "room_pk" gives
     * "gameSquareRoomPkPage".
     */
    override fun getPageName(): String = getPageNameForType()

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_list
    }

    override fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerview)
        recyclerView?.layoutManager = LinearLayoutManager(view.context)
        recyclerView?.adapter = adapter
        emptyView = EmptyView(view.context).apply {
            imageRes = R.drawable.ic_empty_view_game
        }
        // Only "all", "roshambo_pk" and "lucky_wheel" get a guide click handler; "room_pk",
        // "burst_crystal" and any other type leave the guide without one.
        when (gameType) {
            "all", "roshambo_pk", "lucky_wheel" -> {
                emptyView?.emptyGuideListener = object : EmptyView.GuideClickListener {
                    override fun onGuideClicked(v: View?) {
                        // Without a room of the user's own, "lucky_wheel" opens the home room tab
                        // on "mine", and the other types open the recommended room only if one is
                        // known. With an own room, that room opens with the create-game guide flag
                        // set.
                        if (recommendRooms?.userCreatedRoomId == null) {
                            if ("lucky_wheel" == gameType) {
                                ARouter.getInstance().build("/home/tab").withString("tab", "room")
                                    .withString("page", "mine")
                                    .navigation()
                            } else {
                                recommendRooms?.recommendRoomId?.let { roomId ->
                                    ARouter.getInstance().build("/room/room").withString("room_id", roomId)
                                        .withString("from", "gameSquare")
                                        .withBoolean("game_square_guide_to_create_game", true).navigation()
                                }
                            }
                        } else {
                            RouteHelper.buildPostcard("/room/room").withString("room_id", recommendRooms?.userCreatedRoomId)
                                .withString("from", "gameSquare")
                                .withBoolean("game_square_guide_to_create_game", true).navigation()
                        }
                    }
                }
            }
        }
        // Adds a qb_px_10 gap below every item and no other offsets.
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.qb_px_10)
            }
        })
        // Retry shows the loading state again and requests the first page; the result arrives in
        // showData or onError.
        emptyView?.retryListener = object: EmptyView.RetryClickListener {
            override fun onRetryClicked(v: View?) {
                emptyView?.showLoading()
                presenter.refresh()
            }
        }
        // The adapter shows this view whenever its list is empty, so the loading, empty and retry
        // states all appear in place of the list.
        emptyView?.let {
            adapter.emptyView = it
        }
        // The footer, empty view and listeners are all in place before the first refresh, so the
        // first callback finds them set.
        adapter.installLoadMoreView()
        emptyView?.showLoading()
        adapter.setOnLoadMoreListener(GameListLoadMoreListener(this), recyclerView)
        adapter.setOnItemClickListener(GameItemClickListener(this))
        presenter.refresh()
    }

    /**
     * Replaces the whole list with the first page. hasMore chooses between loadMoreComplete, which
     * keeps paging on, and loadMoreEnd, which stops it.
     */
    override fun showData(data: MutableList<BaseGameBean>, hasMore: Boolean) {
        // Callbacks that arrive after the fragment is detached are dropped before they touch views
        // or resources.
        if (!isAdded) return
        emptyView?.titleText = getEmptyText()
        // Right-to-left locales get the "_ar" background for the guide button.
        emptyView?.findViewById<View>(R.id.empty_view_retry)?.setBackgroundResource(if (isRtlLocale()) R.drawable.bg_empty_guide_go_ar else R.drawable.bg_empty_guide_go)
        emptyView?.emptyGuideDesc = getString(R.string.newcomer_enter_room)
        emptyView?.empty()
        adapter.data.clear()
        adapter.data.addAll(data)
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }

        // The pull-to-refresh spinner is stopped only while the view lifecycle is RESUMED; in any
        // other state it keeps spinning.
        val readyView = if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)  view else null
        val refreshView = if (readyView != null) findRefreshLayout(readyView) else null
        refreshView?.setRefreshing(false)
        adapter.notifyDataSetChanged()

        emptyView?.titleText = getEmptyText()
        emptyView?.findViewById<View>(R.id.empty_view_retry)?.setBackgroundResource(if (isRtlLocale()) R.drawable.bg_empty_guide_go_ar else R.drawable.bg_empty_guide_go)
        emptyView?.emptyGuideDesc = getString(R.string.newcomer_enter_room)
    }

    /**
     * Posts a toast runnable carrying the error message, stops the spinner under the same RESUMED
     * rule as showData, and switches the empty view to its retry state.
     */
    override fun onError(t: Throwable) {
        MainThread.post(FormatToastRunnable(t.message))

        val readyView = if (view != null && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) view else null
        val refreshView = if (readyView != null) findRefreshLayout(readyView) else null
        refreshView?.setRefreshing(false)

        emptyView?.showRetry()
    }

    /**
     * Adds the next page to the end of the list. The whole list is redrawn, not just the new
     * range.
     */
    override fun appendData(data: MutableList<BaseGameBean>, hasMore: Boolean) {
        if (!isAdded) return
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Accepts only a valid RecommendRooms. The top widget is rebuilt only when the parent is a
     * TabGameExploreFragment whose widget holds an object that is not equal to this one, so
     * binding an equal object again keeps the current views.
     */
    override fun bindExtra(extraObj: Any) {
        if (extraObj is RecommendRooms && extraObj.isValid) {
            recommendRooms = extraObj
            val parent = parentFragment
            if (parent is TabGameExploreFragment) {
                parent.topWidget?.let { topWidget ->
                    if (topWidget.recommendRooms != extraObj) {
                        topWidget.recommendRooms = extraObj
                        topWidget.removeAllViews()
                        // Sections are added in the order of the layout strings. An unknown
                        // string, or a section whose data is null or empty, adds nothing.
                        extraObj.layout?.forEachIndexed { index, s ->
                            var view: View? = null

                            when (s) {
                                "banner" -> {
                                    if ((extraObj.banners?.size?: 0) > 0) {
                                        view = AspectRatioFrameLayout(topWidget.context, null).apply {
                                            resizeMode = 1
                                            // The ratio is about 3.83, so a banner 690 pixels wide
                                            // is 180 pixels high.
                                            val ratio = 690f / 180f
                                            setAspectRatio(ratio)
                                            addView(BaseBanner(context).apply {
                                                extraObj.banners?.let { setBannerData(it) }
                                                clipToRoundedOutline(ResourceHelper.getDimen(R.dimen.qb_px_10), this)

                                                setOnBannerItemClickListener(BannerItemClickListener(this))
                                            }, LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT))
                                        }
                                    }
                                }
                                "interest_person" -> {
                                    if (!extraObj.interestUsers.isNullOrEmpty()) {
                                        view = InterestedUsersView(topWidget.context).apply {
                                            extraObj.interestUsers?.let { updateList(it, true) }
                                        }
                                    }
                                }
                                "matching" -> {
                                    if ((extraObj.games?.size?: 0) > 0) {
                                        view = GameMatchView(topWidget.context, null, 0).apply {
                                            extraObj.games?.let { updateData(it) }
                                        }
                                    }
                                }
                                "hot_country" -> {
                                    if (!extraObj.hotCountry.isNullOrEmpty()) {
                                        view = HotCountryView(topWidget.context).apply {
                                            extraObj.hotCountry?.let {
                                                setCountries(it)
                                            }
                                        }
                                    }
                                }
                            }

                            // Every section is full width and wraps its height. Every section
                            // except "interest_person" also gets qb_px_15 start and end margins.
                            if (view != null) {
                                val lp: LinearLayoutCompat.LayoutParams
                                if (s == "interest_person") {
                                    lp = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                                } else if (s == "banner") {
                                    lp = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                                    lp.marginStart = ResourceHelper.getDimen(R.dimen.qb_px_15)
                                    lp.marginEnd = ResourceHelper.getDimen(R.dimen.qb_px_15)
                                } else {
                                    lp = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                                    lp.marginStart = ResourceHelper.getDimen(R.dimen.qb_px_15)
                                    lp.marginEnd = ResourceHelper.getDimen(R.dimen.qb_px_15)
                                }

                                // index counts layout entries, not added views. If "banner" comes
                                // first with no banners, the next section is still the first view
                                // added but gets a top margin.
                                if (index > 0) {
                                    lp.topMargin = ResourceHelper.getDimen(R.dimen.qb_px_15)
                                }
                                topWidget.addView(view, lp)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For "lucky_wheel", the wheel text shows only while the user has no room of their own;
     * otherwise the general text shows. For "room_pk", a non-empty roomPKEmptyDesc from the extra
     * data overrides the string resource.
     */
    fun getEmptyText(): String {
        return when (gameType) {
            "lucky_wheel" -> {
                if (recommendRooms?.userCreatedRoomId == null) resources.getString(R.string.empty_game_list_luck_wheel) else resources.getString(R.string.empty_game_list_all)
            }
            "roshambo_pk" -> resources.getString(R.string.empty_game_list_all)
            "burst_crystal" -> resources.getString(R.string.empty_game_list_burst_crystal)
            "room_pk" -> {
                if (TextUtils.isEmpty(recommendRooms?.roomPKEmptyDesc)) {
                    resources.getString(R.string.empty_game_list_room_pk)
                } else {
                    // Reached only when TextUtils.isEmpty is false, which also means the value is
                    // not null.
                    recommendRooms?.roomPKEmptyDesc!!
                }
            }
            else -> resources.getString(R.string.empty_game_list_all)
        }
    }

    fun getPageNameForType(): String {
        return when(gameType) {
            "all" -> {
                "gameSquareAllPage"
            }
            "room_pk" -> {
                "gameSquareRoomPkPage"
            }
            "roshambo_pk" -> {
                "gameSquareMorraPkPage"
            }
            "lucky_wheel" -> {
                "gameSquareSpinPage"
            }
            "burst_crystal" -> {
                "gameSquareCrystalPage"
            }
            else -> {
                "unknown"
            }
        }
    }

    /**
     * This class matches the type that bindExtra checks for.
     */
    override fun getExtraType(): Class<*>
        = RecommendRooms::class.java

    /**
     * Uses the view's lifecycle rather than the fragment's, so that lifecycle is valid only while
     * the view exists.
     */
    override fun getLiftCycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun isFamilyRankPage(): Boolean {
        return true
    }

    companion object Factory {
        // Walks up the view tree to the enclosing pull-to-refresh container, if any.
        fun findRefreshLayout(view: View): PullRefreshView? {
            // The recursion ends at the root, whose parent is not a View, and there it returns
            // null.
            val parent = view.parent
            if (parent is PullRefreshView) {
                return parent
            } else if (parent is View) {
                return findRefreshLayout(parent)
            }
            return null
        }

        /**
         * Sets the "game_type" argument that gameTypeLazy reads.
         */
        fun newInstance(gameType: String): TabGameListFragment1 {
            val fragment = TabGameListFragment1()
            val args = Bundle()
            args.putString("game_type", gameType)
            fragment.arguments = args
            return fragment
        }
    }
}
