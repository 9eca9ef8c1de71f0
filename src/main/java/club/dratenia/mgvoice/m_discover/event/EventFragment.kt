/*
 * Shows a discover list in a RefreshRecyclerView with two sections: the user's own activities, and
 * a square of paged parties. A PagedDataLoader reports to this fragment as its data view. In
 * showData, a coroutine calls getMineActivity and then rebuilds the whole list, while appendData
 * only adds square items. Extra parties passed to bindExtra wait in cachedParties: showData puts
 * them ahead of the page data, and every updateList call clears them. initView sets up the
 * adapter, decoration and listeners, then onLazyLoad starts loading, and a party-create event on
 * the bus triggers another refresh.
 */
package club.dratenia.mgvoice.m_discover.event

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.ResumeLazyFragment
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.core.model.find.ExtraActivityBeans
import club.dratenia.mgvoice.core.model.find.MyActivityBean
import app.discover.EventItemChildClickListener
import app.discover.EventLoadMoreListener
import eventbus.EventBus
import eventbus.EventListener
import app.gift.fly.FlyGiftListener
import app.common.withHttpResultContext
import app.image.LoadMoreViewInstaller
import app.net.getMineActivity
import app.paging.DetailPageDataView
import app.paging.PagedDataLoader
import app.common.resource.ResourceHelper
import app.room.ui2.NavClickListener

class EventFragment : ResumeLazyFragment(), DetailPageDataView<FullPartyBean> {


    override fun getLayoutId(): Int = R.layout.fragment_discover_event
    /**
     * Nullable because only initView sets it; every use goes through ?. so calls made before the
     * view exists do nothing.
     */
    private var refreshRecyclerView: RefreshRecyclerView? = null
    override fun getPageName(): String {
        return ""
    }

    override fun initView(view: View) {
        refreshRecyclerView = view.findViewById(R.id.refresh_layout)
        refreshRecyclerView?.setLayoutManager(LinearLayoutManager(context))
        refreshRecyclerView?.setAdapter(adapter)
        adapter.onItemChildClickListener = EventItemChildClickListener(adapter)
        // Spacing depends on view type: titles and the shrink toggle get a top gap, and party
        // cards get side insets plus a top gap that becomes zero when collapsed, so collapsed
        // cards stack flush.
        refreshRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                itemView: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(itemView)
                val data = adapter.getItem(position)
                when (adapter.getItemViewType(position)) {
                    EventItem.ITEM_TITLE,
                    EventItem.ITEM_SHRINK -> {
                        outRect.top = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_12)
                    }
                    EventItem.ITEM_PARTY -> {
                        // The type check lets only EventData rows read isShrink; a party-typed row
                        // of any other class gets no offsets.
                        if (data is EventItem.EventData) {
                            outRect.top =
                                if (data.isShrink) 0 else ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_12)
                            outRect.left = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15)
                            outRect.right = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15)
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        with(LoadMoreViewInstaller) { adapter.installLoadMoreView() }
        // Load-more callbacks go to EventLoadMoreListener with this fragment, and updateList and
        // onError later report each load's outcome to the adapter.
        adapter.setOnLoadMoreListener(
            EventLoadMoreListener(this),
            refreshRecyclerView?.recyclerView
        )
        // Bound to viewLifecycleOwner, so the observer lives only as long as the view; any event
        // on this tag makes the same partyLoader.refresh call that onLazyLoad makes.
        EventBus.observe(viewLifecycleOwner, "TAG_PARTY_CREATE", object : EventListener<Any>() {
            override fun onEvent(data: Any) {
                partyLoader.refresh()
            }
        })

        view.findViewById<View>(R.id.create_activity_id).setOnClickListener(NavClickListener(this, 3))
    }

    /**
     * Shows the spinner at once and wires pull-to-refresh before the first refresh; updateList or
     * onError turns the spinner off.
     */
    override fun onLazyLoad() {
        refreshRecyclerView?.setRefreshing(true)
        refreshRecyclerView?.setOnRefreshListener(FlyGiftListener(this))
        partyLoader.refresh()
    }


    /**
     * Created with no data, so rows reach it only through setNewData and addData in updateList.
     */
    val adapter by lazy { EventAdapter(null) }

    override fun onError(error: Throwable?) {
        refreshRecyclerView?.setRefreshing(false)
        adapter.loadMoreEnd(true)
    }

    /**
     * This fragment is the view the loader reports to, and "/party/list" with FullPartyBean names
     * the paged source.
     */
    @JvmField val partyLoader = PagedDataLoader(this, "/party/list", FullPartyBean::class.java)
    private val cachedParties = ArrayList<FullPartyBean>()
    /**
     * Null until a refresh finds at least one of the user's activities; it is not reset when a
     * later refresh finds none or the request fails.
     */
    private var shrinkState: Boolean? = null
    /**
     * Returns before the list is built: the rows are assembled in a lifecycleScope coroutine and
     * reach the adapter only after getMineActivity completes and the lifecycle is at least
     * CREATED.
     */
    override fun showData(data: MutableList<FullPartyBean>, hasMore: Boolean) {
        val list = ArrayList<EventItem>()
        lifecycleScope.launchWhenCreated {
            val result: CoroutineHttpResult<MyActivityBean> =
                getMineActivity()
            val partyTempList = ArrayList<FullPartyBean>()
            val partyEndList = ArrayList<FullPartyBean>()
            // On a failed request or null data, the whole mine section, title included, is left
            // out and only the square section is shown.
            if (result.isSuccessFulAndDataNotNull()) {
                // The first item of each status group gets local_show_tag; checking, partying and
                // coming fill the upper list and ending and rejected the lower one, in that order.
                if (result.data?.checking?.isNotEmpty() == true) {
                    result.data?.checking?.get(0)?.local_show_tag = true
                    partyTempList.addAll(result.data?.checking ?: arrayListOf())
                }
                if (result.data?.partying?.isNotEmpty() == true) {
                    result.data?.partying?.get(0)?.local_show_tag = true
                    partyTempList.addAll(result.data?.partying ?: arrayListOf())
                }
                if (result.data?.coming?.isNotEmpty() == true) {
                    result.data?.coming?.get(0)?.local_show_tag = true
                    partyTempList.addAll(result.data?.coming ?: arrayListOf())
                }
                if (result.data?.ending?.isNotEmpty() == true) {
                    result.data?.ending?.get(0)?.local_show_tag = true
                    partyEndList.addAll(result.data?.ending ?: arrayListOf())
                }
                if (result.data?.rejected?.isNotEmpty() == true) {
                    result.data?.rejected?.get(0)?.local_show_tag = true
                    partyEndList.addAll(result.data?.rejected ?: arrayListOf())
                }
                list.add(
                    EventItem.EventTitle(ResourceHelper.getString2(R.string.activity_mine))
                )
                if (partyTempList.isEmpty() && partyEndList.isEmpty()){
                    list.add(
                        EventItem.EventEmpty(
                            ResourceHelper.getString2(R.string.mine_activity_empty),
                            R.drawable.ic_empty_view_subscribe
                        )
                    )
                }else{
                    // && binds tighter than ||, so collapsing is needed when both lists have
                    // items, or when only lower items exist and there are at least two; 0 upper
                    // and 3 lower gives true, 0 and 1 gives false.
                    shrinkState =
                        partyTempList.isNotEmpty() && partyEndList.isNotEmpty() || partyTempList.isEmpty() && partyEndList.size > 1
                    // With both lists filled, upper cards always stay open and every lower card
                    // starts collapsed; 2 upper and 3 lower give 2 open cards, 3 collapsed ones
                    // and a toggle.
                    if (partyTempList.isNotEmpty() && partyEndList.isNotEmpty()) {
                        partyTempList.forEach {
                            list.add(EventItem.EventData(it, false, false, false))
                        }
                        val shrink = shrinkState == true
                        partyEndList.forEach {
                            list.add(EventItem.EventData(it, false, shrink, shrink))
                        }
                    } else if (partyEndList.isNotEmpty()) {
                        // With only lower items, index 0 stays visible and the rest collapse
                        // whenever shrinkState is true.
                        partyEndList.forEachIndexed { index, it ->
                            val shrink = shrinkState == true && index != 0
                            list.add(EventItem.EventData(it, false, shrink, shrink))
                        }
                    } else {
                        partyTempList.forEach {
                            list.add(EventItem.EventData(it, false, false, false))
                        }
                    }
                    // The toggle goes after the cards it controls and starts collapsed.
                    if (shrinkState == true) {
                        list.add(EventItem.EventShrink(EventItem.ITEM_SHRINK).apply {
                            isShrink = true
                        })
                    }
                }

            }
            list.add(
                EventItem.EventTitle(ResourceHelper.getString2(R.string.activity_square))
            )
            // The square empty state appears only when there are neither extra parties nor page
            // data; otherwise extra parties come first, and every square card is marked with
            // local_show_tag.
            if (cachedParties.isEmpty() && data.isEmpty()) {
                list.add(
                    EventItem.EventEmpty(
                        ResourceHelper.getString2(R.string.square_activity_empty),
                        R.drawable.ic_empty_view_activity
                    )
                )
            } else {
                cachedParties.forEach { partyBean ->
                    partyBean.local_show_tag = true
                    list.add(
                        EventItem.EventData(
                            partyBean,
                            true,
                            isShrink = false,
                            allowShrink = false
                        )
                    )
                }
                data.forEach { partyBean ->
                    partyBean.local_show_tag = true
                    list.add(
                        EventItem.EventData(
                            partyBean,
                            true,
                            isShrink = false,
                            allowShrink = false
                        )
                    )
                }
            }
            // isRefresh true replaces all adapter data, so each showData rebuilds both sections
            // from scratch.
            updateList(list, true, hasMore)

        }
    }

    /**
     * Later pages add only square cards; the mine section and titles stay as they are.
     */
    override fun appendData(data: MutableList<FullPartyBean>, hasMore: Boolean) {
        val list = ArrayList<EventItem>()
        data.forEach {
            list.add(
                EventItem.EventData(
                    it,
                    true,
                    isShrink = false,
                    allowShrink = false
                )
            )
        }
        updateList(list, false, hasMore)
    }

    override fun getExtraType(): Class<ExtraActivityBeans> = ExtraActivityBeans::class.java

    /**
     * Anything that is not an ExtraActivityBeans is ignored, and a null objects list just empties
     * the cache.
     */
    override fun bindExtra(extraObj: Any) {
        (extraObj as? ExtraActivityBeans)?.let {
            cachedParties.clear()
            cachedParties.addAll(it.objects ?: arrayListOf())
        }
    }

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Clears cachedParties on every call, so extra parties appear in at most one rebuilt list; a
     * call from appendData drops them without showing them.
     */
    fun updateList(list: ArrayList<EventItem>, isRefresh: Boolean, hasMore: Boolean) {
        cachedParties.clear()
        if (isRefresh) {
            refreshRecyclerView?.setRefreshing(false)
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
        }
        // hasMore false ends load-more for this list; true only marks the current load as
        // complete.
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd(true)
        }
    }

}
