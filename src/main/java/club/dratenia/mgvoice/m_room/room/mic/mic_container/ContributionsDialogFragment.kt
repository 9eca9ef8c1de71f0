/*
 * Shows a bottom sheet with a paged contribution ranking for one user in one room, under a header
 * with that user's name and a diamond total. initViews builds the loader, the adapter, the empty
 * view and the list, then starts the first load. The loader reports back through showData,
 * appendData and onError, which fill the adapter or switch the empty view to retry. The room id
 * fixes the request path, and the user id is sent as the query. The binding exists only between
 * getViewBinding and onDestroyView, so every view access goes through a null-safe call.
 */
package club.dratenia.mgvoice.m_room.room.mic.mic_container

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import eventbus.EventBus
import eventbus.EventListener
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.ShowGiftPanelUserWapper
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.databinding.RoomDialogFragmentContributionsBinding
import club.dratenia.mgvoice.m_room.model.RoomMicDiamondBean
import app.room.mic2.ContributionCollectionFactory
import app.room.mic2.ContributionItemClickListener
import app.room.mic2.ContributionPopupShowStat
import contribution.ContributionUserProvider
import app.room.mic2.DiamondCountProvider
import app.room.mic2.HostIdProvider
import app.room.mic2.RoomIdProvider
import app.expression.BannerAdapterListener
import chat.list.ItemClickSupport
import app.room.adapter.RoomMemberCallback
import app.paging.PageDataView
import app.paging.PagedDataLoader
import app.image.LoadMoreViewInstaller
import app.common.resource.ResourceHelper
import app.chat.view.runIfAllNonNull

/**
 * 麦上用户贡献榜单弹窗
 */
class ContributionsDialogFragment :
    BaseDialogFragment(),
    PageDataView<RoomMicDiamondBean> {

    /**
     * This is set in getViewBinding and cleared in onDestroyView, so it is null whenever no view
     * exists.
     */
    private var binding: RoomDialogFragmentContributionsBinding? = null

    /**
     * It is created in initViews with an empty url; loadDiamondRank sets the real path before each
     * refresh.
     */
    var listLoader: PagedDataLoader<RoomMicDiamondBean>? = null

    private var emptyView: EmptyView? = null

    /**
     * These lazies use LazyThreadSafetyMode.NONE, which has no synchronization, so they must first
     * be read from a single thread.
     */
    val title: String by lazy(LazyThreadSafetyMode.NONE, HostIdProvider(this) as () -> String)

    val roomId: String? by lazy(LazyThreadSafetyMode.NONE, RoomIdProvider(this) as () -> String?)

    val adapter by lazy(LazyThreadSafetyMode.NONE, ContributionCollectionFactory(0) as () -> MicContributionAdapter)

    val diamondCount: String by lazy(LazyThreadSafetyMode.NONE, DiamondCountProvider(this) as () -> String)

    private val user: User by lazy(LazyThreadSafetyMode.NONE, ContributionUserProvider(this))

    @JvmField var callback: RoomMemberCallback?

    init {
        callback = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is kept only when the host context implements RoomMemberCallback; otherwise
        // it stays null.
        if (context is RoomMemberCallback) callback = context
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return RoomDialogFragmentContributionsBinding.inflate(inflater, container, false)
            .also {
                binding = it
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

    override fun initViews(view: View?) {
        view ?: return
        // The query sends the ranked user's id with every page that this loader requests.
        listLoader = PagedDataLoader(this, "", RoomMicDiamondBean::class.java).apply {
            query = hashMapOf("user_id" to user.id)
        }
        binding?.roomContributionHeaderView?.text =
            String.format(ResourceHelper.getStr(R.string.room_mic_contribution), user.name)
        binding?.roomContributionDiamondCount?.text = diamondCount
        emptyView = EmptyView(view.context).apply {
            titleText = ResourceHelper.getStr(R.string.room_empty_about_rank)
            imageRes = R.drawable.ic_empty_view_rank

            // Retry puts the empty view back into its loading state and repeats the first-page
            // request.
            setOnRetryClickListener(object : EmptyView.RetryClickListener {
                override fun onRetryClicked(view: View?) {
                    emptyView?.showLoading()
                    loadDiamondRank()
                }
            })
        }
        adapter.emptyView = emptyView
        LoadMoreViewInstaller.installLoadMoreView(adapter)
        // Load-more and item clicks are wired only when the inner RecyclerView exists, which needs
        // the binding from getViewBinding.
        val recyclerView = getContributionRecyclerView()
        if (recyclerView != null) {
            adapter.setOnLoadMoreListener(
                BannerAdapterListener(
                    this@ContributionsDialogFragment
                ), recyclerView
            )
        }
        binding?.roomContributionDiamondCount?.text = diamondCount
        binding?.roomContributionListView?.let { refreshRecyclerView ->
            refreshRecyclerView.setLayoutManager(LinearLayoutManager(context))
            refreshRecyclerView.setAdapter(adapter)
            // Pull-to-refresh is turned off, so the list reloads only through loadDiamondRank.
            refreshRecyclerView.setRefreshEnable(false)
            refreshRecyclerView.addOnScrollListener(ScrollIdleListener())
        }
        if (recyclerView != null) {
            ItemClickSupport.attach(recyclerView).onItemClickListener =
                ContributionItemClickListener(this)
        }
        emptyView?.showLoading()
        loadDiamondRank()
        // Observing with this fragment as owner ties the listener to its lifecycle; the event
        // payload is ignored, and any "tag_room_edit_success" closes the dialog.
        EventBus.instance.observe(
            this,
            "tag_room_edit_success",
            object : EventListener<Any?>() {
                override fun onEvent(user: Any?) {
                    dismiss()
                }
            }
        )
    }

    private fun loadDiamondRank() {
        val currentRoomId = roomId
        // A null or empty room id makes no request, so the empty view stays in its loading state.
        // Example: a roomId of "42" gives the url "/room/42/diamond_rank".
        if (!currentRoomId.isNullOrEmpty()) {
            listLoader?.url = "/room/{roomId}/diamond_rank".replace(
                "{roomId}",
                currentRoomId
            )
            listLoader?.refresh()
        }
    }

    private fun getContributionRecyclerView() =
        binding?.roomContributionListView?.recyclerView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.roomBottomSheetContent?.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.room_dialog_fragment_contributions

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun showData(data: List<RoomMicDiamondBean>, hasMore: Boolean) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded) return
        binding?.roomContributionListView?.setRefreshing(false)
        emptyView?.empty()
        // The first page replaces the whole list; hasMore decides whether the footer allows
        // another page or shows the end.
        adapter.data.clear()
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Later pages are added after the existing rows, and the empty view is left as it is.
     */
    override fun appendData(data: List<RoomMicDiamondBean>, hasMore: Boolean) {
        if (!isAdded) return
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun show(host: FragmentActivity) {
        super.show(host)
        // The stat block runs only when the room id is non-null, and the title is passed along
        // with it.
        roomId?.let {
            runIfAllNonNull(it, title, block = ContributionPopupShowStat(this))
        }
    }

    /**
     * A failure on any page shows retry on the empty view and marks load-more as failed.
     */
    override fun onError(throwable: Throwable?) {
        emptyView?.showRetry()
        adapter.loadMoreFail()
    }

    class ScrollIdleListener : RecyclerView.OnScrollListener(){
        /**
         * This posts true when scrolling comes to rest and false on every other scroll-state
         * change, from any list this listener is attached to.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            EventBus.instance.post(
                "tag_scroll_recycle_idle",
                newState == RecyclerView.SCROLL_STATE_IDLE
            )
        }
    }
}
