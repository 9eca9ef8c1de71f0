/*
 * Shows activity parties in a paged list, placing extra banner items ahead of loaded data and
 * tagging each item where the status changes. Requests go through a PagedDataLoader bound to this
 * fragment: loadData refreshes the list and hasMore asks for the next page. A shared loading flag
 * blocks a new request until showData, appendData or onError clears it. The empty view's guide
 * button fetches a party config and opens the party-creation screen.
 */
package club.dratenia.mgvoice.m_room.subscribe

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.withHttpResultContext
import app.common.resource.ResourceHelper
import app.net.ApiServices
import app.paging.DetailPageDataView
import app.paging.PagedDataLoader
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.core.model.find.ExtraActivityBeans
import club.dratenia.mgvoice.core.model.find.party.RoomPartyConfig
import club.dratenia.mgvoice.core.net.exception.PartyCreateException
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.EmptyView
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch

class ActivitySquareFragment : ActivityBaseListFragment(), DetailPageDataView<FullPartyBean> {

    /**
     * While true, hasMore and loadData start no new request.
     */
    private var loading = false
    private val partyLoader = PagedDataLoader(
        this,
        "/party/list",
        FullPartyBean::class.java
    )
    /**
     * Extras from bindExtra, placed at the head of the list by the next showData and then dropped.
     */
    private val cachedBeans = mutableListOf<FullPartyBean>()

    override fun initView(view: View) {
        super.initView(view)

        if ("subjectActivityBannerMore" == (activity as? ActivityListActivity)?.from) {
            trackEnterClick("recomSubjectActivityListMore")
        } else {
            trackEnterClick(null)
        }
    }

    override fun getPageName(): String = "subjectActivityPage"

    override fun getExtraType(): Class<ExtraActivityBeans> = ExtraActivityBeans::class.java

    override fun bindExtra(extraObj: Any) {
        (extraObj as? ExtraActivityBeans)?.run {
            cachedBeans.clear()
            // A null objects list empties the cache.
            cachedBeans.addAll(objects ?: mutableListOf())
        }
    }

    override fun onEmptyGuideClick() {
        // Scoped to the view lifecycle, so the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            showLoading()
            val result =
                withHttpResultContext { ApiServices.getService().getPartyConfig() }
            if (result.isSuccessFulAndDataNotNull()) {
                (result.data as? RoomPartyConfig)?.run {
                    stat("subjectActivityPage")
                    ARouter.getInstance().build("/room/party/create")
                        .withObject("party_config", this)
                        .navigation()
                }
            } else {
                if (result.exception is PartyCreateException) {
                    RoomPartyConfig.statPunish("subjectActivityPage")
                }
                activity?.let { result.handleError(it) }
            }
            hideLoading()
        }
    }

    override fun getEntrancePosition(): String = "subjectActivityPage"

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

    override fun onError(e: Throwable) {
        loading = false
        emptyView?.showRetry()
        refreshRecyclerView?.setRefreshing(false)
        adapter.loadMoreEnd()
    }

    override fun createEmptyView(container: View): EmptyView = EmptyView(container.context).apply {
        titleText = ResourceHelper.getString(R.string.square_activity_empty)
        imageRes = R.drawable.ic_empty_view_activity
    }

    /**
     * Always reports more pages; a call made during a load just returns true without starting a
     * new request.
     */
    override fun hasMore(): Boolean {
        if (loading) {
            return true
        }

        loading = true
        partyLoader.load(false)
        return true
    }

    override fun loadData() {
        if (loading) {
            return
        }

        loading = true
        partyLoader.refresh()
    }

    fun trackEnterClick(source: String?) {
        // A given source wins; otherwise the host's from value is used, which is null if the host
        // is not an ActivityListActivity.
        val entranceWay = source ?: (activity as? ActivityListActivity)?.from
        SalamStatManager.getInstance().statEvent(
            "torririx_subjectActivityEnterClick",
            hashMapOf("torririx_enterWay_var" to entranceWay)
        )
    }

    override fun appendData(data: List<FullPartyBean>, hasMore: Boolean) {
        loading = false
        onDataLoaded(false, data, hasMore)
    }

    override fun showData(data: List<FullPartyBean>, hasMore: Boolean) {
        loading = false

        val list = mutableListOf<FullPartyBean>()
        val bannerPartyBeans = cachedBeans
        // Extras and loaded data are tagged separately, so the first data item with a non-null
        // status is tagged even if the last extra has the same status.
        bannerPartyBeans.markStatusChanges()
        list += bannerPartyBeans
        data.markStatusChanges()
        list += data
        // The list already holds these elements, so clearing only means a later showData shows no
        // extras unless bindExtra runs again.
        bannerPartyBeans.clear()
        onDataLoaded(true, list, hasMore)
    }

    companion object {

        // Shows the status tag on each item whose status differs from the previous item's.
        @JvmStatic
        fun List<FullPartyBean>.markStatusChanges() {
            var old: FullPartyBean? = null
            forEach {
                // Example: statuses [A, A, B] tag items 0 and 2; the first item is tagged unless
                // its own status is null. Flags are only ever set, never reset to false.
                if (old != it && old?.status != it.status) {
                    it.local_show_tag = true
                }
                old = it
            }
        }
    }
}
