/*
 * Shows a two-column paged list of users with at most one full-width banner row. The list is fed
 * by a PagedDataLoader that is created lazily. initView wires the adapter, grid, item spacing,
 * empty view and listeners, then starts the first refresh. The loader reports back through
 * showData for a fresh page, appendData for later pages, bindExtra for banner and popup data, and
 * onError. The extra kept by bindExtra is read both when showData places the banner and when item
 * offsets are computed; while it is null, no banner row is added and no position is shifted.
 */
package club.dratenia.mgvoice.ovo.list

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.helper.OvoItemClickHandler
import app.common.StringCallback
import app.paging.DetailPageDataView
import app.paging.PagedDataLoader
import app.room.navigation.LoadMoreListener
import app.room.navigation.OvoItemTypeDelegate
import app.room.navigation.RoomItemClickListener
import app.room.navigation.SearchNavigateClickListener
import app.image.LoadMoreViewInstaller
import app.image.OvoPlaceholderItem
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_login.SignupFinishOrOvoListAction
import club.dratenia.mgvoice.ovo.list.model.OvoExtra
import club.dratenia.mgvoice.ovo.list.model.OvoUser
import club.dratenia.mgvoice.ovo.list.widget.OvoGenderSelectDialog
import com.alibaba.android.arouter.facade.annotation.Route
import eventbus.EventBus
import eventbus.EventListener
import logging.Logger

@Route(path = "/ovo/tab", extras = 2)
class TabOvoFragment : BaseStatFragment(), StringCallback, DetailPageDataView<OvoUser> {

    override fun onValue(value: String?) {

    }

    private var emptyView: EmptyView? = null
    private var refreshRecyclerView: RefreshRecyclerView? = null
    /**
     * Types 1, 2 and 3 map to the user cell, banner and horizontal empty layouts;
     * TabOvoListAdapter.convert binds only types 1 and 2.
     */
    val adapter: TabOvoListAdapter =
        TabOvoListAdapter(ArrayList()).apply {
            this.multiTypeDelegate = OvoItemTypeDelegate()
            multiTypeDelegate.registerItemType(
                1,
                R.layout.list_ovo_item
            )
            multiTypeDelegate.registerItemType(
                2,
                R.layout.list_ovo_item_banner
            )
            multiTypeDelegate.registerItemType(
                3,
                R.layout.item_empty_horizontal
            )
        }
    @Suppress("UNCHECKED_CAST")
    val presenter: PagedDataLoader<OvoUser> by lazy {
        SignupFinishOrOvoListAction(
            this,
            1
        )() as PagedDataLoader<OvoUser>
    }

    private var extra: OvoExtra? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_ovo
    }

    override fun initView(fragmentRootView: View) {
        refreshRecyclerView = fragmentRootView.findViewById(R.id.recyclerview)

        // Any "ovo_list_refresh" event forces a refresh, even while one is already running.
        EventBus.instance.observe(this, "ovo_list_refresh", object : EventListener<Any>() {
            override fun onEvent(data: Any) {
                loadData(true)
            }
        })

        fragmentRootView.findViewById<ImageView>(R.id.tab_ovo_search)
            .setOnClickListener(SearchNavigateClickListener())

        emptyView = EmptyView(fragmentRootView.context).apply {
            imageRes = R.drawable.ic_empty_view_rooms
            titleText = getString(R.string.common_empty_desc)

            retryListener =
                object : EmptyView.RetryClickListener {
                    // Goes back to the loading state before retrying, so the retry prompt is not
                    // shown during the request.
                    override fun onRetryClicked(view: View?) {
                        emptyView?.showLoading()
                        loadData(true)
                    }
                }
        }
        emptyView?.let {
            adapter.setEmptyView(it)
        }
        with(LoadMoreViewInstaller) { adapter.installLoadMoreView() }
        emptyView?.showLoading()
        refreshRecyclerView?.setAdapter(adapter)
        refreshRecyclerView?.setLayoutManager(
            GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Positions outside adapter.data take both spans; OvoExtra banners fill
                        // the row, while users and placeholders take one column each.
                        if (adapter.data.size <= 0 || position < 0 || position >= adapter.data.size) {
                            return 2
                        }
                        return when (adapter.data[position]) {
                            is OvoUser -> {
                                1
                            }

                            is OvoExtra -> {
                                2
                            }

                            else -> {
                                1
                            }
                        }
                    }
                }
            })
        refreshRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {

            private val verticalGap = resources.getDimensionPixelOffset(R.dimen.qb_px_12)
            private val horizontalGap = resources.getDimensionPixelOffset(R.dimen.qb_px_12)

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val layoutManager = parent.layoutManager
                val gridLayoutManager = if (layoutManager is GridLayoutManager) layoutManager else null
                val spanSizeLookup = gridLayoutManager?.spanSizeLookup ?: return
                // Items after the banner's configured position are counted one further, which
                // changes the column parity used below.
                var itemPosition = parent.getChildAdapterPosition(view)
                val bannerPosition = extra?.banner?.position
                if (bannerPosition != null && itemPosition > bannerPosition) {
                    itemPosition += 1
                }
                val spanSize = spanSizeLookup.getSpanSize(parent.getChildAdapterPosition(view))
                val vGap: Int = verticalGap
                val hGap: Int = horizontalGap

                // Full-width rows get the gap on both sides. Single-column rows split it so outer
                // edges get a full gap and the shared edge gets half from each side: with a gap of
                // 12, column 0 gets left 12 and right 6, and column 1 gets left 6 and right 12,
                // mirrored for RTL.
                if (spanSize == 2) {
                    outRect.top = 0
                    outRect.bottom = vGap
                    outRect.left = hGap
                    outRect.right = hGap
                } else {
                    val isLayoutRtl = refreshRecyclerView?.layoutDirection== View.LAYOUT_DIRECTION_RTL
                    val column = itemPosition % 2
                    outRect.top = 0
                    outRect.bottom = vGap
                    if (!isLayoutRtl) {
                        outRect.left = hGap - column * hGap / 2
                        outRect.right = hGap * (column + 1) / 2
                    } else {
                        outRect.right = hGap - column * hGap / 2
                        outRect.left = hGap * (column + 1) / 2
                    }
                }
            }
        })

        adapter.setOnLoadMoreListener(LoadMoreListener(this), refreshRecyclerView?.recyclerView)
        adapter.onItemClickListener = OvoItemClickHandler(this)
        refreshRecyclerView?.setOnRefreshListener(RoomItemClickListener(this))

        // The first refresh starts only after the adapter, layout manager and listeners are set.
        loadData(true)
    }

    /**
     * Drops results that arrive after the fragment is detached. A true nextPageToken keeps
     * load-more enabled and false marks the end; appended pages get no banner or placeholders.
     */
    override fun appendData(data: List<OvoUser>, nextPageToken: Boolean) {
        if (!isAdded) {
            return
        }

        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()

        if (nextPageToken) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun showData(data: List<OvoUser>, nextPageToken: Boolean) {
        if (!isAdded) {
            return
        }

        // A fresh page replaces the whole list, so any banner and placeholders from the previous
        // page are removed here as well.
        emptyView?.empty()
        adapter.data.clear()
        adapter.data.addAll(data)
        if (nextPageToken) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
        refreshRecyclerView?.setRefreshing(false)
        var position = 0
        extra?.let {
            position = it.banner?.position ?: 0
            val listCount = adapter.data.size
            // The banner goes only into a non-empty list. An out-of-range position is clamped to
            // the end, and an odd one is rounded up by inserting placeholders at the original
            // index, so the banner starts a grid row. With 5 users and position 3, one placeholder
            // goes to index 3 and the banner to index 4; with position 5, both are appended.
            if (listCount > 0) {
                if (position > listCount || position < 0) {
                    position = listCount
                }
                var newPosition = position
                // 如果新位置不是2的倍数，则通过添加OvoPlaceholderItem将其移到下一个位置
                while (newPosition % 2 != 0) {
                    newPosition++
                    adapter.data.add(position, OvoPlaceholderItem())
                }
                // 如果新位置不小于列表计数，则将OvoExtra追加到列表末尾
                if (newPosition >= listCount) {
                    adapter.data.add(it)
                } else {
                    adapter.data.add(newPosition, it)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun isFamilyRankPage(): Boolean {
        return true
    }

    override fun getPageName(): String {
        return "datePage"
    }

    override fun getExtraType(): Class<*> {
        return OvoExtra::class.java
    }

    /**
     * Returns the view's lifecycle owner, which Android provides only while the fragment's view
     * exists.
     */
    override fun getLiftCycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    /**
     * Only a valid OvoExtra is kept for banner placement, so an invalid or other object leaves the
     * previous extra in place. When popup is true, a gender-select dialog is shown with "data" set
     * to true.
     */
    override fun bindExtra(extraObj: Any) {
        if (extraObj is OvoExtra) {
            val extra = extraObj
            if (extra.isValid) {
                this.extra = extra
                if (extra.popup == true) {
                    UserCenterManager.getGender() == "M"
                    val dialog = OvoGenderSelectDialog()
                    val bundle = Bundle()
                    bundle.putBoolean("data", true)
                    dialog.arguments = bundle
                    dialog.show(activity)
                }

            }
        }
    }

    /**
     * Logs the failure, stops the pull-to-refresh spinner and offers a retry through the empty
     * view.
     */
    override fun onError(e: Throwable) {
        Logger.error(e.message)
        refreshRecyclerView?.setRefreshing(false)
        emptyView?.showRetry()
    }

    fun loadData(fromUser: Boolean) {
        // Only a call not made by the user is skipped while the loader is busy; calls made by the
        // user always refresh.
        if (!fromUser && presenter.loading) return
        presenter.refresh()
    }

}
