/*
 * Shows a full-width dialog anchored to the bottom of the screen, holding a ranking list for room
 * PK. initViews binds the views, sets up an empty view with retry, the adapter and
 * pull-to-refresh, then starts the first load. The first load, the retry button and
 * pull-to-refresh all go through loadRankData, which runs fetchPkRank in the view's lifecycle
 * scope. The dialog dismisses itself when "tag_room_edit_success" is posted, and the list reports
 * each scroll-state change on the event bus.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.helper.RootDismissClickListener
import app.common.resource.ResourceHelper
import app.fenrilia.listeners.fetchPkRank
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.lib_ui.widget.SimpleShapeTextView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.ShowGiftPanelUserWapper
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.rank.RankAdapter
import eventbus.EventBus
import rank.RankMultiSupplier
import rank.RankTabListSupplier

class PKRankDialogFragment : BaseDialogFragment() {

    var rankListView: RefreshRecyclerView? = null

    private var headerView : SimpleShapeTextView? = null

    private var contentView : LinearLayout? = null

    var emptyView: EmptyView? = null

    val roomRankLoader by lazy(RankTabListSupplier(this, 1))

    val rankDataLoader by lazy(RankMultiSupplier(this, 1))

    /**
     * Renames the JVM getter of this delegated property so it does not clash with the explicit
     * getRankAdapter() declared below.
     */
    @get:JvmName("lazyRankAdapter")
    private val rankAdapter by lazy { RankAdapter("roomPkRank", ArrayList<Any>()) }

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_fragment_pk_rank
    }

    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initViews(view: View?) {
        // With no view, every view field stays null and the later safe calls do nothing.
        if (view == null) return

        rankListView = view.findViewById(R.id.rank_list_view)
        headerView = view.findViewById(R.id.room_hour_rank_header_view)
        contentView = view.findViewById(R.id.room_bottom_sheet_content)

        headerView?.setText(ResourceHelper.getStr(R.string.title_room_pk_rank))

        emptyView = EmptyView(view.context).apply {
            titleText = ResourceHelper.getStr(R.string.room_empty_about_rank)
            imageRes = R.drawable.ic_empty_view_rank
            // The lambda reads the emptyView field, not the apply receiver; that works because it
            // only runs on click, after the field has been assigned.
            setOnRetryClickListener { _ ->
                emptyView?.showLoading()
                loadRankData()
            }
        }
        getRankAdapter().setEmptyView(emptyView)
        // Load-more is off, so the list only changes through full reloads.
        getRankAdapter().setEnableLoadMore(false)

        rankListView?.apply {
            setLayoutManager(LinearLayoutManager(this@PKRankDialogFragment.context))
            setAdapter(getRankAdapter())
            setOnRefreshListener(RefreshRecyclerView.OnRefreshListener { loadRankData() })
            addOnScrollListener(ScrollIdleListener())
        }

        emptyView?.showLoading()
        loadRankData()

        EventBus.instance.observe<Any?>(this, "tag_room_edit_success"){
            this.dismiss()
        }
    }

    fun getRankAdapter(): RankAdapter{
        return rankAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Relies on contentView having been assigned in initViews; if it is still null, no
        // listener is attached.
        contentView?.setOnClickListener(RootDismissClickListener(this, 1))
    }


    fun loadRankData(){
        // viewLifecycleOwner throws when there is no view; the coroutine waits until the view
        // lifecycle reaches CREATED and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated { fetchPkRank() }
    }

    class ScrollIdleListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Posts true when scrolling stops and false for dragging or settling, on every state
            // change.
            val scrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE
            //列表滚动状态框架同步通知
            EventBus.instance.post("tag_scroll_recycle_idle", scrollIdle)
        }
    }
}
