/*
 * Shows a vertical, pull-to-refresh list of banners fetched from the API. initViews wires the
 * lazily built ActivityAdapter, a load-more listener and an empty view into the refresh layout. On
 * the first lazy load the fragment shows the spinner, attaches the refresh listener and requests
 * banners. The response arrives on the main thread in ActivityFragmentCallback, which gets this
 * fragment. Retrying from the empty view repeats the same request.
 */
package club.dratenia.mgvoice.m_discover.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiServices
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.ResumeLazyFragment
import club.dratenia.mgvoice.core.widget.EmptyView
import discover.activity.ActivityAdapterFactory
import discover.activity.ActivityFragmentCallback
import discover.activity.DiscoverLoadMoreListener
import discover.activity.FamilyRecordClickListener
import app.image.LoadMoreViewInstaller.installLoadMoreView
import app.common.resource.ResourceHelper

class ActivityFragment : ResumeLazyFragment() {
    @JvmField var emptyView: EmptyView? = null
    /**
     * Assigned in initViews; every later use goes through a null-checked call, so it is skipped if
     * that has not run yet.
     */
    @JvmField var refreshRecyclerView: RefreshRecyclerView? = null

    override fun getLayoutId(): Int {
        return R.layout.find_base_refresh_layout
    }

    override fun initViews(view: View) {
        refreshRecyclerView = view.findViewById(R.id.refresh_layout)
        refreshRecyclerView?.setLayoutManager(LinearLayoutManager(context))
        refreshRecyclerView?.setAdapter(activityAdapter)
        // Load-more starts off; the listener below is attached anyway, so paging only works once
        // something enables it again.
        activityAdapter.setEnableLoadMore(false)
        activityAdapter.installLoadMoreView()
        activityAdapter.setOnLoadMoreListener(
            DiscoverLoadMoreListener(),
            refreshRecyclerView?.getRecyclerView()
        )
        // Built in code rather than inflated, using the common empty icon and description.
        emptyView = EmptyView(view.context).apply {
            imageRes = R.drawable.ic_empty_view_common
            titleText = ResourceHelper.getStr(R.string.common_empty_desc)
        }
        // A retry sends the same banner request as the first load.
        emptyView?.setOnRetryClickListener(object : EmptyView.RetryClickListener {
            override fun onRetryClicked(view: View?) {
                loadBanners()
            }
        })
        // The adapter shows this view in place of rows whenever its data list is empty.
        activityAdapter.setEmptyView(emptyView)
    }

    override fun getPageName(): String {
        return ""
    }

    /**
     * The refresh listener is attached here rather than in initViews, so pull-to-refresh only
     * works after the first lazy load.
     */
    override fun onLazyLoad() {
        refreshRecyclerView?.setRefreshing(true)
        refreshRecyclerView?.setOnRefreshListener(FamilyRecordClickListener(this))
        loadBanners()
    }

    /**
     * Created on first access, normally from initViews; the cast throws ClassCastException if the
     * factory returns any other adapter type.
     */
    val activityAdapter: ActivityAdapter by lazy { ActivityAdapterFactory()() as ActivityAdapter }

    fun loadBanners() {
        // The request runs and is disposed on the IO scheduler, and the result is delivered on the
        // main thread so the callback can update views.
        ApiServices.getService().getBanner(8)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(ActivityFragmentCallback(this))
    }
}
