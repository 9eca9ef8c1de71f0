/*
 * Shows a ranking list in which the first three entries fill podium views and the rest go into a
 * paged list, plus a strip for the viewer's own user or room rank. Subclasses supply the data
 * loader and the podium binding. The ranking kind comes from the "baseUrl" argument and the period
 * from "order", both read lazily from the arguments that newInstance sets. initViews wires the
 * views, adapter, listeners and loader query, and onLazyLoad resets the loader's params and loads.
 * Results come back through showData, appendData, onError and bindExtra, and baseUrl picks the
 * backgrounds, icons, colours and page name used for stats.
 */
package club.dratenia.mgvoice.m_room.rank.fragment

import loadmore.LoadMoreListener

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding2.ImagePipelineInitializer
import app.chat.view.isRtlLocale
import com.jakewharton.rxbinding3.view.clicks
import app.common.bindBadge
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.image.DpConverter as DimensionUtils
import app.image.LoadMoreViewInstaller
import app.paging.DetailPageDataView
import app.paging.PagedDataLoader
import app.stat.PopShowStat

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.lib_ui.widget.ShadowLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.TabLazyFragment
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.ExtraLevelUserBean
import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.m_room.model.ExtraLevelRoomBean
import club.dratenia.mgvoice.m_room.model.LevelRoomBean
import club.dratenia.mgvoice.m_room.rank.RankAdapter
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.widget.TabRoomTopRankView

import logging.Logger as AppLogger

import color.ColorResolver

import notice.NoticeBar

import rank.RankFragmentRefreshListener
import rank.RankLaunchConsumer

import eventbus.EventBus

import text.StringJoiner as PageNameJoiner

/**
 * T is the item type the loader delivers; subclasses must implement createPresenter and
 * bindTopRankItem.
 */
abstract class RankFragment<T> : TabLazyFragment(), DetailPageDataView<T> {

    /**
     * Retry on this view reruns onLazyLoad; the view is also handed to the adapter as its empty
     * view.
     */
    var emptyView: EmptyView? = null
    var recyclerView: RefreshRecyclerView? = null
    /**
     * These own-rank strip views stay null until initViews finds them; bindUserOrRoom and
     * bindExtra fill them.
     */
    var createRoomContainer: ShadowLayout? = null
    var coinText: TextView? = null
    var descText: TextView? = null
    var userRankContainer: ConstraintLayout? = null
    var myInfoBg: ImageView? = null
    var rankText: TextView? = null
    var nameText: TextView? = null
    var roomIcon: BaseImageView? = null
    var itemRoot: RelativeLayout? = null
    var tagRecycler: TagViewRecyclerView? = null
    var avatarBox: AvatarBoxView? = null
    var medalBadges: UserBadgesView? = null

    /**
     * Built on first access by the subclass's createPresenter; initViews is the first to touch it
     * when it sets the query.
     */
    val presenter: PagedDataLoader<T> by lazy { createPresenter() }
    /**
     * A missing argument gives an empty string, which matches none of the URL checks below.
     */
    val baseUrl: String by lazy { arguments?.getString("baseUrl") ?: "" }
    private val order: String by lazy { arguments?.getString("order") ?: "" }
    /**
     * The page name is computed once, at first access in initViews, so it reflects baseUrl, order
     * and the host activity at that moment.
     */
    val adapter: RankAdapter by lazy { RankAdapter(getPageName() ?: "", ArrayList<Any>()) }
    /**
     * When non-empty, initViews adds it to the loader's query under "room_id".
     */
    private val roomId: String by lazy { arguments?.getString("room_id") ?: "" }

    /**
     * When true, the next showData logs a formatted hint; showData clears the flag in either case.
     */
    @JvmField var isRefreshHintPending: Boolean = false

    override fun getLayoutId(): Int = R.layout.rank_fragment_layout

    /**
     * Finds views, sets up the adapter and its empty view, and attaches the scroll, refresh and
     * load-more listeners before the loader's query and params are prepared.
     */
    override fun initViews(view: View) {
        emptyView = EmptyView(view.context).apply {
            imageRes = R.drawable.ic_empty_view_rank
            titleText = getString(R.string.room_empty_about_rank)
            adjustImageBias()
            hide()
            setOnRetryClickListener(object : EmptyView.RetryClickListener {
                override fun onRetryClicked(view: View?) {
                    this@RankFragment.onLazyLoad()
                }
            })
        }
        coinText = view.findViewById(R.id.rank_list_coin_id)
        descText = view.findViewById(R.id.rank_list_desc_id)
        userRankContainer = view.findViewById(R.id.rank_fragment_user_rank_container_id)
        myInfoBg = view.findViewById(R.id.iv_myInfoBg)
        rankText = view.findViewById(R.id.rank_list_rank_id)
        nameText = view.findViewById(R.id.rank_list_name_id)
        roomIcon = view.findViewById(R.id.rank_list_room_icon_id)
        itemRoot = view.findViewById(R.id.rank_item_root_id)
        tagRecycler = view.findViewById(R.id.tag_view_recycler)
        avatarBox = view.findViewById(R.id.rank_list_avatar_id)
        medalBadges = view.findViewById(R.id.ubv_medal)
        createRoomContainer = view.findViewById(R.id.rank_fragment_user_rank_container_create)
        recyclerView = view.findViewById(R.id.rankfragment_recycclerview_id)
        adapter.setEmptyView(emptyView)

        recyclerView?.setLayoutManager(LinearLayoutManager(context))
        recyclerView?.setAdapter(adapter)

        recyclerView?.addOnScrollListener(ScrollStateListener())

        adapter.rankUrl = baseUrl
        userRankContainer?.setVisibility(View.GONE)
        // The refresh spinner starts before any load; showData, appendData and onError are what
        // stop it.
        recyclerView?.setRefreshing(true)
        recyclerView?.setOnRefreshListener(RankFragmentRefreshListener(this))
        LoadMoreViewInstaller.installLoadMoreView(adapter)
        adapter.setOnLoadMoreListener(
            LoadMoreListener(this),
            recyclerView?.getRecyclerView()
        )

        if (roomId.isNotEmpty()) {
            presenter.query = hashMapOf(Pair("room_id", roomId))
        }
        // The selected order; onLazyLoad loads the page once it is shown.
        presenter.params.run { reset(); query = order }

        // Each podium view gets its position, 1 to 3, before any data is bound.
        getView()?.findViewById<TabRoomTopRankView>(R.id.item_top_rank_view_1)?.setContentVisible(1, true)
        getView()?.findViewById<TabRoomTopRankView>(R.id.item_top_rank_view_2)?.setContentVisible(2, true)
        getView()?.findViewById<TabRoomTopRankView>(R.id.item_top_rank_view_3)?.setContentVisible(3, true)
        val vListBg: View? = view.findViewById(R.id.v_listBg)
        // Any baseUrl other than these four leaves v_listBg with its layout background.
        if ("/user/list/rank/gift/recv".equals(baseUrl)) {
            vListBg?.setBackgroundResource(R.drawable.bg_attractive_rank_list_bg)
        } else if ("/user/list/rank/gift/send".equals(baseUrl)) {
            vListBg?.setBackgroundResource(R.drawable.bg_wealth_rank_list_bg)
        } else if ("/room/list/rank/gift".equals(baseUrl)) {
            vListBg?.setBackgroundResource(R.drawable.bg_room_rank_list_bg)
        } else if ("/user/list/rank/game".equals(baseUrl)) {
            vListBg?.setBackgroundResource(R.drawable.bg_game_rank_list_bg)
        }
    }

    /**
     * Splits the incoming page between the podium and the list, replacing what the list held
     * before.
     */
    override fun showData(datas: MutableList<T>, hasMore: Boolean) {
        if (datas.size in 1..3) {
            emptyView?.hide()
        } else {
            emptyView?.empty()
        }
        // Clearing first makes a reload replace rows instead of appending to them.
        adapter.getData().clear()
        // The first three entries go to the podium views; the rest stay in the list.
        val topNumber: Int = if (datas.size > 3) 3 else datas.size
        val topList = ArrayList<T>()
        for (i in 0 until topNumber) {
            // removeAt(0) mutates the caller's list, so datas afterwards holds only the entries
            // below the podium.
            topList.add(datas.removeAt(0))
        }
        val ranKOneView = view?.findViewById<TabRoomTopRankView>(R.id.item_top_rank_view_1)
        val ranKTwoView = view?.findViewById<TabRoomTopRankView>(R.id.item_top_rank_view_2)
        val ranKThreeView = view?.findViewById<TabRoomTopRankView>(R.id.item_top_rank_view_3)
        ranKOneView?.baseUrl = baseUrl
        ranKTwoView?.baseUrl = baseUrl
        ranKThreeView?.baseUrl = baseUrl
        ranKOneView?.setContentVisible(1, true)
        ranKTwoView?.setContentVisible(2, true)
        ranKThreeView?.setContentVisible(3, true)
        // Only the received-gift ranking switches the podium to the gold icon.
        if ("/user/list/rank/gift/recv".equals(baseUrl)) {
            ranKOneView?.setGoldIcon(R.drawable.ic_family_gold)
            ranKTwoView?.setGoldIcon(R.drawable.ic_family_gold)
            ranKThreeView?.setGoldIcon(R.drawable.ic_family_gold)
        }
        // Only as many podium views as there are top entries are made visible and bound, with
        // ranks passed as 1 to 3.
        for (i in topList.indices) {
            val item = topList[i]
            val rankView = when (i) {
                0 -> ranKOneView
                1 -> ranKTwoView
                2 -> ranKThreeView
                else -> null
            }
            rankView?.setVisibility(View.VISIBLE)
            rankView?.let { bindTopRankItem(i + 1, item, it) }
        }
        adapter.addData(datas)
        adapter.notifyDataSetChanged()
        recyclerView?.setRefreshing(false)
        // loadMoreEnd runs after every page here and in appendData, so the adapter's load-more
        // footer is put in its end state each time.
        adapter.loadMoreEnd()
        if (isRefreshHintPending) {
            // The formatted string receives 10 as its argument.
            val hintText = ResourceHelper.getFormattedString(R.string.data_refresh_in_time, 10)
            AppLogger.info(hintText)
        }
        isRefreshHintPending = false
    }

    /**
     * Adds a further page below the existing rows and leaves the podium as it is.
     */
    override fun appendData(data: MutableList<T>, hasMore: Boolean) {
        adapter.addData(data)
        adapter.notifyDataSetChanged()
        recyclerView?.setRefreshing(false)
        adapter.loadMoreEnd()
    }

    abstract fun createPresenter(): PagedDataLoader<T>

    abstract fun bindTopRankItem(rank: Int, data: Any?, rankView: TabRoomTopRankView)

    override fun getLiftCycleOwner(): LifecycleOwner = this

    /**
     * A notice is shown only while the fragment has a view, but the retry state, spinner and
     * load-more footer are reset regardless.
     */
    override fun onError(error: Throwable?) {
        view?.let {
            NoticeBar.make(it)
                .setMessage(ResourceHelper.getString(R.string.notice_network_unavailable))
                .show()
        }
        emptyView?.showRetry()
        recyclerView?.setRefreshing(false)
        adapter.loadMoreEnd()
    }

    /**
     * Also run by the empty view's retry; reset then order restore the period before load(true) is
     * requested.
     */
    override fun onLazyLoad() {
        presenter.params.run { reset(); query = order }; presenter.load(true)
    }

    /**
     * Precondition: item must be a LevelRoomBean or a LevelUserBean, since anything not a
     * LevelRoomBean is cast to LevelUserBean. Returns early when the fragment is detached or its
     * activity is finishing, because the body touches views and resources.
     */
    open fun bindUserOrRoom(item: Any) {
        if (activity == null || activity?.isFinishing == true || !isAdded) {
            return
        }
        userRankContainer?.setVisibility(View.VISIBLE)
        // Any baseUrl other than the three listed gets the game background.
        myInfoBg?.setImageResource(when {
            "/user/list/rank/gift/recv".equals(baseUrl) -> R.drawable.torririx_ranking_attractive_mybg
            "/user/list/rank/gift/send".equals(baseUrl) -> R.drawable.torririx_ranking_wealth_mybg
            "/room/list/rank/gift".equals(baseUrl) -> R.drawable.torririx_ranking_room_mybg
            else -> R.drawable.torririx_ranking_game_mybg
        })
        coinText?.setVisibility(View.VISIBLE)
        descText?.setVisibility(View.GONE)
        // Each field is read from whichever bean type item is; rooms carry no country icon.
        val isRoom = item is LevelRoomBean
        val iconUrl: String? = if (isRoom) (item as LevelRoomBean).icon else (item as LevelUserBean).avatar
        val name: String? = if (isRoom) (item as LevelRoomBean).nick else (item as LevelUserBean).name
        val countryIconUrl: String? = if (isRoom) null else (item as LevelUserBean).countryIcon
        val rank: String? = if (isRoom) (item as LevelRoomBean).rank else (item as LevelUserBean).rank
        val coin: String? = if (isRoom) (item as LevelRoomBean).coin else (item as LevelUserBean).coin
        // For the received-gift ranking the gold icon goes on the start side: left by default,
        // replaced by a right-side icon in RTL locales.
        if ("/user/list/rank/gift/recv".equals(baseUrl)) {
            val drawable = ResourceHelper.getDrawable(R.drawable.ic_family_gold)
            this.coinText?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            if (this.isRtlLocale()) {
                this.coinText?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
            coinText?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_purple))
        } else {
            coinText?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.orangeText))
        }
        val finalCoin: String
        // A null or empty coin shows "-" and removes any compound icon; e.g. coin "" gives "-"
        // with no icon, and rank null likewise shows "-".
        if (TextUtils.isEmpty(coin)) {
            coinText?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            finalCoin = "-"
        } else {
            finalCoin = coin!!
        }
        val finalRank: String
        if (TextUtils.isEmpty(rank)) {
            finalRank = "-"
        } else {
            finalRank = rank!!
        }
        this.rankText?.text = finalRank
        nameText?.setText(name)
        coinText?.setText(finalCoin)
        // A medal badge appears only for users in the game ranking whose medalIcon is non-empty,
        // sized 24 by 24 dp; every other case hides it.
        if (item is LevelUserBean && "/user/list/rank/game".equals(baseUrl)) {
            val user = item as User?
            val medalIcon = user!!.gameLevelInfo?.medalIcon
            if (medalIcon != null && medalIcon.isNotEmpty()) {
                medalBadges?.visibility = View.VISIBLE
                medalBadges?.apply {
                    this.bindBadge(
                        Pair(DimensionUtils.dp(24), DimensionUtils.dp(24)),
                        user.gameLevelInfo?.medalIcon!!,
                        false
                    )
                }
            } else {
                medalBadges?.visibility = View.GONE
            }
        } else {
            medalBadges?.visibility = View.GONE
        }
    }

    /**
     * Handles the viewer's own entry: a room with an id or a user is bound through bindUserOrRoom,
     * and a room response without an id shows a create-room prompt instead.
     */
    override fun bindExtra(resonse: Any) {
        if (resonse is ExtraLevelRoomBean) {
            if (resonse.room?.id?.isNotEmpty() == true) {
                bindUserOrRoom(resonse.room!!)
            } else if (resonse.room?.id.isNullOrEmpty()) {
                userRankContainer?.setVisibility(View.VISIBLE)
                val createText = ResourceHelper.getString(R.string.room_have_not_created_room)
                rankText?.setText("")
                this.roomIcon?.apply {
                    val request = ImagePipelineInitializer.createViewRequest(
                        R.drawable.ic_create_my_room,
                        this
                    )
                    request.fadeEnabled = true
                    request.load()
                }
                nameText?.setText(createText)
                descText?.setVisibility(View.VISIBLE)
                descText?.setText(ResourceHelper.getString(R.string.create_my_room))
                coinText?.setVisibility(View.GONE)
                // Clicks on the create container are passed to RankLaunchConsumer with this
                // fragment.
                createRoomContainer?.let {
                    it.clicks()
                        .subscribe(RankLaunchConsumer(this))
                }
            }
        } else if (resonse is ExtraLevelUserBean) {
            resonse.user?.let {
                bindUserOrRoom(it)
            }
        }
    }

    /**
     * E.g. baseUrl "/user/list/rank/gift/send" and order "week" outside RoomActivity joins
     * "wealth", "Week" and "Page". Any other URL, including the game one, maps to "room", and any
     * order other than day or week maps to "Month".
     */
    override fun getPageName(): String? {
        val typeStr = when {
            "/user/list/rank/gift/recv".equals(baseUrl) -> "charm"
            "/user/list/rank/gift/send".equals(baseUrl) -> "wealth"
            else -> "room"
        }
        val unitStr = when (order) {
            "day" -> "Day"
            "week" -> "Week"
            else -> "Month"
        }
        // Inside RoomActivity the suffix is an empty string instead of "Page".
        return PageNameJoiner.join(typeStr, unitStr, if (context is RoomActivity) "" else "Page")
    }

    /**
     * Inside RoomActivity, reports a pop show under the page name when it is non-blank; elsewhere
     * it defers to the base class.
     */
    override fun reportPageShow() {
        if (context is RoomActivity) {
            val page = getPageName()
            if (page != null && !page.isBlank()) {
                val pageName = getPageName()!!
                PopShowStat.reportPopShowForContext(context!!, pageName)
            }
        } else {
            super.reportPageShow()
        }
    }

    override fun isFamilyRankPage(): Boolean = true

    /**
     * Posts whether the list is idle on every scroll state change, under the
     * "tag_scroll_recycle_idle" event.
     */
    class ScrollStateListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val isIdle = newState == RecyclerView.SCROLL_STATE_IDLE
            EventBus.instance.post("tag_scroll_recycle_idle", isIdle)
        }
    }

    companion object {
        /**
         * Stores baseUrl and order as arguments for the lazy fields above.
         */
        fun newInstance(baseUrl: String, order: String?): RankFragment<*> {
            val bundle = Bundle()
            bundle.putString("baseUrl", baseUrl)
            bundle.putString("order", order)
            val roomId: String = ""
            if (!TextUtils.isEmpty(roomId)) {
                bundle.putString("room_id", roomId)
            }
            // The room gift ranking gets RankRoomFragment; every other baseUrl gets
            // RankUserFragment.
            val fragment: RankFragment<*> = if ("/room/list/rank/gift".equals(baseUrl)) {
                RankRoomFragment()
            } else {
                RankUserFragment()
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
