/*
 * Shows the explore tab, which is a paged list of tag-room sections loaded from "/explore/list"
 * under a banner and three header widgets. bindExtra receives the RecommendRooms extra named by
 * getExtraType. It reorders the header views to match the server's layout list and fills them.
 * Banner data arrives separately through onBannerLoaded, which either shows and fills the banner
 * or hides it and lets the app bar wrap its content. Autoplay is re-checked on scroll idle, resume
 * and unhide, and stopped on pause, so the carousel follows whether the banner is actually on
 * screen.
 */
package club.dratenia.mgvoice.m_room.explore

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chat.view.clipToRoundedOutline
import app.paging.PagedDataLoader
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.R.id as IdRes

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.BannerBean
import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageFragment
import club.dratenia.mgvoice.core.widget.BaseBanner
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.model.ExploreRoomBean
import club.dratenia.mgvoice.m_room.model.RecommendRooms
import club.dratenia.mgvoice.m_room.widget.HotCountryView
import club.dratenia.mgvoice.m_room.widget.InterestedUsersView
import club.dratenia.mgvoice.m_room.widget.RecomThreeItemView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout

import java.util.ArrayList

//探索公聊 tab
class TabExploreRoomFragment : BaseSwipeRefreshPageFragment<ExploreRoomBean>() {

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return TagRoomListAdapter(R.layout.item_explore_tag_rooms, ArrayList())
    }

    /**
     * The query sends a fixed module_seq plus the current layout experiment value from
     * AppContentHolder. A null experiment value is sent as an empty string.
     */
    override fun createPresenter(): PagedDataLoader<ExploreRoomBean> {
        return PagedDataLoader(this,
            "/explore/list",
            ExploreRoomBean::class.java).apply {
                query = (hashMapOf<String, String>().apply {
                    put("module_seq", "recomExploreLayoutOptimize")
                    put("feature_seq", AppContentHolder.experimentRecommendExploreLayoutType.orEmpty())
                })
        }
    }

    override fun getLayoutId() = R.layout.fragment_tab_explore_room

    // Kept so the header views can be re-added after an earlier layout list left them detached.
    private var hotCountryView: HotCountryView? = null
    private var recomThreeItemView: RecomThreeItemView? = null
    private var interestUsersView: InterestedUsersView? = null


    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        hotCountryView = view.findViewById(IdRes.hot_country_view)
        recomThreeItemView = view.findViewById(IdRes.recom_three_item)
        interestUsersView = view.findViewById(IdRes.interest_view)
        //添加空视图
        emptyView?.let {
            it.setImageRes(R.drawable.ic_empty_view_rooms)
            val emptyText = String.format(
                getString(R.string.room_empty_about_tag),
                getString(R.string.title_topic)
            )
            it.setTitleText(emptyText)
        }
        (emptyView as? EmptyView)?.let {
            val lp = it.imageView?.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
                // A vertical bias of 0.3 places the empty image 30% down its free space instead of
                // centring it at 0.5.
                lp.verticalBias = 0.3f
            }
        }

        requireView().findViewById<BaseBanner>(IdRes.tab_explore_banner_view).apply {
            // Rounds the banner corners with a 10dp radius converted to pixels before the shared
            // click listener is attached.
            clipToRoundedOutline(ConvertUtils.dp2px(10f), this)
        }.setOnBannerItemClickListener(BannerClickListener.listener)
        requireView().findViewById<RefreshRecyclerView>(IdRes.refresh_layout).apply {
            // Autoplay is re-evaluated each time the list comes to rest, because scrolling can
            // move the banner out of view or back into it.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateBannerAutoPlay()
                    }
                }
            })
        }
        (adapter as TagRoomListAdapter).setOnItemChildClickListener(TagRoomChildClickListener.listener)
    }

    /**
     * Starts autoplay only when the banner exists, isn't GONE, has some visible part, and neither
     * this fragment nor its parent is hidden. In every other case it removes the pending autoplay
     * task so the carousel stops.
     */
    fun updateBannerAutoPlay() {
        if (view?.findViewById<BaseBanner>(IdRes.tab_explore_banner_view) == null) {
            return
        }
        val banner = requireView().findViewById<BaseBanner>(IdRes.tab_explore_banner_view)
        if (banner.visibility == View.GONE) {
            return
        }
        // getLocalVisibleRect returns false when no part of the banner is visible within its
        // parents.
        val isBannerVisible = banner.getLocalVisibleRect(Rect())
        // A missing parent fragment counts as visible, since null != true.
        val isParentVisible = !isHidden && parentFragment?.isHidden != true
        if (isBannerVisible && isParentVisible) {
            banner.bannerView?.startAutoPlay()
        } else {
            banner.bannerView?.let { it.removeCallbacks(it.autoPlayTask) }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to visible does anything here: autoplay is re-checked and the
        // interested-users row refreshes.
        if (!hidden) {
            updateBannerAutoPlay()
        }
        if (!hidden) {
            view?.findViewById<InterestedUsersView>(IdRes.interest_view)?.refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending autoplay task stops the carousel while paused. onResume runs the
        // visibility check again to restart it.
        view?.findViewById<BaseBanner>(IdRes.tab_explore_banner_view)?.bannerView?.let { it.removeCallbacks(it.autoPlayTask) }
    }
    override fun onResume() {
        super.onResume()
        updateBannerAutoPlay()
        view?.findViewById<InterestedUsersView>(IdRes.interest_view)
            ?.refresh()
    }

    override fun getExtraType(): Class<RecommendRooms> {
        return RecommendRooms::class.java
    }

    /**
     * Rebuilds the top header from the server's layout list. The three cached header views are
     * detached and then re-added to explore_top_container in list order. Any view whose name is
     * absent from the list stays detached, and unknown names are ignored.
     */
    override fun bindExtra(extraObj: Any) {
        if (extraObj is RecommendRooms) {
            // The whole rebuild is skipped if the view is gone or any cached header view is null,
            // because each return@let exits before anything is removed.
            hotCountryView?.takeIf { view != null }?.let {
                // Layout params are read before removeView so each view goes back with its
                // original size and margins.
                val hotCountryLp = it.layoutParams
                val positionIconLp = (recomThreeItemView ?: return@let).layoutParams
                val interviewLp = (interestUsersView ?: return@let).layoutParams
                val hotCountryView = it
                val recomItemView = recomThreeItemView ?: return@let
                val interestView = interestUsersView ?: return@let
                (hotCountryView.parent as? ViewGroup)?.removeView(hotCountryView)
                (recomItemView.parent as? ViewGroup)?.removeView(recomItemView)
                (interestView.parent as? ViewGroup)?.removeView(interestView)
                // For example, the layout ["hot_country", "interest_person"] adds hot country
                // first, then interested users, and leaves the position-icon row out.
                extraObj.layout?.forEach {
                    when (it) {
                        "interest_person" ->
                            requireView().findViewById<LinearLayout>(IdRes.explore_top_container).addView(interestView, interviewLp)
                        "hot_country" ->
                            requireView().findViewById<LinearLayout>(IdRes.explore_top_container).addView(hotCountryView, hotCountryLp)
                        "position_icon" ->
                            requireView().findViewById<LinearLayout>(IdRes.explore_top_container).addView(recomItemView, positionIconLp)
                    }
                }

                // The country view is filled whether or not the layout list placed it in the
                // container.
                hotCountryView.setCountries(
                    extraObj.hotCountry,
                    extraObj.showCountry(),
                    false
                )
            }

            // These two views are found through the view tree. If the rebuild ran and left one
            // out, findViewById returns null and that view keeps its previous data.
            view?.findViewById<RecomThreeItemView>(IdRes.recom_three_item)?.let {
                it.updatePositions(extraObj.recommendPositions, extraObj.showPositionIcon())
            }

            view?.findViewById<InterestedUsersView>(IdRes.interest_view)?.let {
                it.updateList(extraObj.interestUsers,extraObj.showInterestUser())
            }

        }
    }

    /**
     * A load failure shows the throwable's message as a toast, stops the refresh spinner and puts
     * the empty view into its retry state.
     */
    override fun onError(throwable: Throwable) {
        ToastUtils.showShort(throwable.message)
        refreshRecyclerView?.setRefreshing(false)
        emptyView?.showRetry()
    }

    /**
     * A non-empty banner list shows and fills the banner. A null bean or an empty list hides it
     * and lets the app bar shrink to its remaining content.
     */
    fun onBannerLoaded(bannerBean: BannerBean?) {
        if (!isAdded || isDetached) {
            return
        }

        // The is-check also rejects null, so a null bean takes the hide branch just like an empty
        // list.
        if (bannerBean is BannerBean && !bannerBean.banners.isNullOrEmpty()) {
            requireView().findViewById<BaseBanner>(IdRes.tab_explore_banner_view).post {
                // The guard is repeated inside each posted block because the fragment can be
                // removed between posting and running.
                if (!isAdded || isDetached) {
                    return@post
                }

                val lp = requireView().findViewById<BaseBanner>(IdRes.tab_explore_banner_view).layoutParams
                // Data is applied only when the banner has margin layout params; otherwise this
                // posted block does nothing.
                if (lp is ViewGroup.MarginLayoutParams) {
                    requireView().findViewById<BaseBanner>(IdRes.tab_explore_banner_view).visibility = View.VISIBLE
                    // Autoplay is checked in a further post so the visibility test runs after the
                    // change to VISIBLE has had a chance to lay out.
                    requireView().findViewById<BaseBanner>(IdRes.tab_explore_banner_view).post {
                        updateBannerAutoPlay()
                    }

                    requireView().findViewById<AppBarLayout>(IdRes.app_bar_layout).requestLayout()
                    requireView().findViewById<BaseBanner>(IdRes.tab_explore_banner_view).setOnBannerItemShowListener(BannerItemShowListener.listener)
                    requireView().findViewById<BaseBanner>(IdRes.tab_explore_banner_view).setBannerData(bannerBean.banners)
                }
            }
        } else {
            requireView().findViewById<AppBarLayout>(IdRes.app_bar_layout).post {
                if (!isAdded || isDetached) {
                    return@post
                }
                requireView().findViewById<BaseBanner>(IdRes.tab_explore_banner_view).visibility = View.GONE
                // WRAP_CONTENT lets the app bar size to its remaining children instead of keeping
                // room for the hidden banner.
                requireView().findViewById<AppBarLayout>(IdRes.app_bar_layout).layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                requireView().findViewById<AppBarLayout>(IdRes.app_bar_layout).requestLayout()
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, out BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // do nothing
        // 因为可能会出现点击标题跳转到 查看所有标签房间的页面，点击item并没有额外的逻辑，所以不做任何操作
    }

    override fun getLiftCycleOwner() = this

    /**
     * Names this screen "explorerPage", which is separate from the "explorerPageBanner" entrance
     * used by the banner listeners.
     */
    override fun getPageName() = "explorerPage"

    fun shouldLoadOnCreate(): Boolean = true
}
