/*
 * Shows a full-width, bottom-anchored dialog that lists hourly room rankings. The list is paged
 * through a PagedDataLoader on "/room/list/rank/hour", filtered by room_id when a room id is
 * available. The loader reports back through showData, appendData, onError and bindExtra. The
 * first two replace or extend the adapter data and set its load-more state. bindExtra updates the
 * hosting room activity's rank view and may start a countdown. The empty view shows loading before
 * each refresh started here and offers retry on error. The dialog closes itself on the
 * "tag_room_edit_success" event.
 */
package club.dratenia.mgvoice.m_room.room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.ShowGiftPanelUserWapper
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.databinding.RoomDialogFragmentHourRankBinding
import club.dratenia.mgvoice.m_room.model.message.RoomHourRankInfo
import club.dratenia.mgvoice.m_room.model.message.RoomHourRankInfoExtra
import club.dratenia.mgvoice.m_room.room.RoomActivityRef
import eventbus.EventBus
import eventbus.EventListener
import app.chat.view.runIfAllNonNull
import app.room.adapter.HourRankInsetsAndLoadMoreListener
import app.paging.DetailPageDataView
import app.paging.PagedDataLoader
import app.common.resource.ResourceHelper
import app.room.dialog2.HostIdProvider
import app.room.dialog2.HourRankAdapterFactory
import app.room.dialog2.HourRankCountDownListener
import app.room.dialog2.HourRankDismissListener
import app.room.dialog2.HourRankItemClickListener
import app.room.dialog2.HourRankListCallback
import app.room.dialog2.HourRankPopShowAction
import app.room.dialog2.HourRankRuleClickListener
import app.room.dialog2.RoomCountDownTimer
import app.room.dialog2.RoomIdProvider
import app.image.LoadMoreViewInstaller

class HourRankDialogFragment : BaseDialogFragment(), DetailPageDataView<RoomHourRankInfo> {

    var emptyView: EmptyView? = null
    /**
     * Set in getViewBinding and cleared in onDestroyView, so every access goes through ?. and
     * becomes a no-op once the view is gone.
     */
    @JvmField var binding: RoomDialogFragmentHourRankBinding? = null

    var dataLoader: PagedDataLoader<RoomHourRankInfo>? = null

    /**
     * Holds at most one running countdown; bindExtra cancels the old one before replacing it, and
     * onDestroy cancels it.
     */
    var countDownTimer: RoomCountDownTimer? = null

    /**
     * bindExtra casts the extra object to this same type.
     */
    override fun getExtraType(): Class<*> {
        return RoomHourRankInfoExtra::class.java
    }

    override fun getLiftCycleOwner(): LifecycleOwner {
        return this
    }

    override fun getWidthLayout() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLayoutId() = R.layout.room_dialog_fragment_hour_rank

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    /**
     * Both values come from provider objects on first access and are then cached for the dialog's
     * lifetime.
     */
    val roomId by lazy(RoomIdProvider(this))
    val roomArg by lazy(HostIdProvider(this))
    /**
     * The factory's result is cast to HourRankAdapter, so it must return that type or the first
     * access throws.
     */
    private val adapter by lazy { HourRankAdapterFactory(this).invoke() as HourRankAdapter }


    override fun getViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding? {
        binding = RoomDialogFragmentHourRankBinding.inflate(inflater, viewGroup, false)
        return binding
    }

    override fun initViews(view: View?) {
        if (view == null) {
            return
        }

        //1，初始化presenter
        dataLoader = PagedDataLoader(
            this,
            "/room/list/rank/hour",
            RoomHourRankInfo::class.java,
        )

        // Without a room id no query is set, and the loader requests with its default parameters.
        roomId?.let {
            dataLoader?.query = hashMapOf(Pair("room_id", it.toString()))
        }

        //2，配置页面
        binding?.roomHourRankHeaderView?.setText(ResourceHelper.getString2(R.string.title_room_hour_rank))
        emptyView = EmptyView(view.context)
        emptyView?.titleText = ResourceHelper.getString2(R.string.room_empty_about_rank)
        emptyView?.imageRes = R.drawable.ic_empty_view_rank
        emptyView?.setOnRetryClickListener(object : EmptyView.RetryClickListener {
            override fun onRetryClicked(view: View?) {
                // Retry repeats the initial sequence: show loading, then refresh from the first
                // page.
                emptyView?.showLoading()
                dataLoader?.refresh()
            }
        })
        adapter.setEmptyView(emptyView)
        // with() brings the installLoadMoreView extension into scope for the adapter.
        with(LoadMoreViewInstaller) { adapter.installLoadMoreView() }

        // Load-more is attached only when the list view exposes a RecyclerView.
        binding?.roomHourRankListView?.recyclerView?.let { recyclerView ->
            adapter.setOnLoadMoreListener(
                HourRankInsetsAndLoadMoreListener(this),
                recyclerView
            )
        }

        binding?.roomHourRankListView?.setLayoutManager(LinearLayoutManager(context))
        binding?.roomHourRankListView?.setAdapter(adapter)
        binding?.roomHourRankListView?.setOnRefreshListener(HourRankListCallback(this)::onRefresh)

        binding?.roomHourRankRule?.setOnClickListener(HourRankRuleClickListener(this))

        adapter.setOnItemClickListener(HourRankItemClickListener(this))

        //3，初始化请求接口
        emptyView?.showLoading()
        // The first refresh comes after the adapter, listeners and empty view are wired, so the
        // first results land in a fully set-up list.
        dataLoader?.refresh()

        //4，房间编辑成功后关闭
        EventBus.instance.observe(this, "tag_room_edit_success", object : EventListener<Any?>() {
            // The observer is tied to this fragment as lifecycle owner.
            override fun onEvent(user: Any?) {
                dismiss()
            }
        })
    }

    override fun bindExtra(extraObj: Any) {
        //获取服务器接口的额外字段
        val extra: RoomHourRankInfoExtra? = extraObj as? RoomHourRankInfoExtra
        //设置小时榜排名显示
        extra?.newRankInfo?.hourRank?.let {
            // Only a non-empty hourRank is passed on, and only when roomActivityListener has been
            // set.
            if (it.length > 0) roomActivityListener?.let { listener -> listener.activity.rankView!!.setRankHotNumber(it) }
        }
        extra?.run {
            // The countdown starts only when leftTime is under 600. For example, 90 updates the
            // page with 90 at once and starts a timer of 90 * 1000 = 90000. Any earlier timer is
            // cancelled first, so repeated extras never leave two timers running.
            if (leftTime < 600L) {
                val action = HourRankCountDownListener(this@HourRankDialogFragment)
                //初始化页面
                action.invoke(leftTime)
                //初始化定时器
                this@HourRankDialogFragment.countDownTimer?.cancel()
                this@HourRankDialogFragment.countDownTimer = RoomCountDownTimer(
                    action,
                    leftTime * 1000
                ).apply {
                    start()
                }
            }
        }
    }

    var roomActivityListener: RoomActivityRef? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The click handler is set after the activity is created, when the binding from
        // getViewBinding is present.
        binding?.roomBottomSheetContent?.setOnClickListener(HourRankDismissListener(this))
    }

    override fun onDestroy() {
        // Cancelling here stops timer callbacks from reaching a destroyed fragment.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showData(data: List<RoomHourRankInfo>, hasMoreData: Boolean) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded) {
            return
        }
        binding?.roomHourRankListView?.setRefreshing(false)
        emptyView?.empty()
        // showData replaces the whole list, while appendData adds to it. In both, hasMoreData
        // decides between loadMoreComplete, which allows further pages, and loadMoreEnd.
        adapter.data.clear()
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        if (hasMoreData) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun appendData(data: List<RoomHourRankInfo>, hasMoreData: Boolean) {
        if (!isAdded) {
            return
        }
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        if (hasMoreData) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Stops the refresh indicator and switches the empty view to retry; the list already shown is
     * kept.
     */
    override fun onError(throwable: Throwable) {
        binding?.roomHourRankListView?.setRefreshing(false)
        emptyView?.showRetry()
    }

    override fun show(transaction: FragmentActivity) {
        // After showing, the pop-up action runs only when both roomId and roomArg are non-null.
        super.show(transaction)

        //房间ID存在时执行弹出回调
        roomId?.let { runIfAllNonNull(it, roomArg) { HourRankPopShowAction(this).invoke() } }
    }
}
