package club.dratenia.mgvoice.m_room.room.user_list

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.lib_ui.widget.SimpleShapeTextView
import club.dratenia.lib_ui.widget.recyclerview.LifecycleRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.ShowGiftPanelUserWapper
import club.dratenia.mgvoice.m_room.model.RoomMemberBean
import club.dratenia.mgvoice.m_room.room.dialog.RoomBottomSheetDialogFragment

import app.image.LoadMoreViewInstaller
import app.paging.PageDataView
import app.paging.PagedDataLoader
import app.room.adapter.RoomMemberCallback
import app.room.contract.RoomController
import app.room.dialog2.BottomSheetDialogBase
import app.room.mic.MemberOrderComparator
import app.room.mic.MicSpeakerTracker
import app.room.userlist.BlackListAdapterListener
import app.room.userlist.MyRoomListener
import app.room.userlist.OnLineDismissClickListener
import app.room.userlist.OnLinePlayClickListener
import app.room.userlist.RotationAnimatorListener
import chat.list.ItemClickSupport
import eventbus.EventBus

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * @aim 房间在线用户列表弹窗
 *
 *
 */
open class OnLineListDialogFragment : RoomBottomSheetDialogFragment(), PageDataView<RoomMemberBean> {

    var listener: RoomMemberCallback? = null
    var recyclerView: LifecycleRecyclerView? = null
    var adapter: RoomUserAdapter? = null
    var headerTextView: SimpleShapeTextView? = null
    var contentLayout: LinearLayout? = null
    var atMode = false
    var totalCount = 0
    @JvmField var dataLoader: PagedDataLoader<RoomMemberBean>? = null
    val members: ArrayList<RoomMemberBean> = ArrayList<RoomMemberBean>()
    val fullRotation = 360
    @JvmField val loadingAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        addUpdateListener(RotationAnimatorListener(this@OnLineListDialogFragment))
    }
    var refreshView: ImageView? = null
    var loadingLayout: LoadingLayout? = null
    var roomId: String? = ""
    open fun getRequestUrl(): String = "/room/{roomId}/user_list/online"
    open fun getTitleFormat(): String = getString(R.string.online_members)
    internal var memberSource: MicSpeakerTracker? = null
    override fun getLayoutId(): Int = R.layout.room_fragment_online_list

    override fun getLiftCycleOwner(): LifecycleOwner = this

    override fun showData(data: MutableList<RoomMemberBean>, hasMore: Boolean) {
        (activity as? RoomController)?.addMembers(data)
        totalCount = dataLoader?.pageIndex ?: 0
        if (!atMode) {
            headerTextView?.text = String.format(getTitleFormat(), totalCount.toString())
        }
        val tmp = members
        tmp.clear()
        data.also {
            for (item in it) {
                if (!tmp.contains(item)) {
                    tmp.add(item)
                }
            }
        }
        val size = tmp.size
        memberSource?.run {
            val map = HashMap(this.members)
            for ((_, member) in map) {
                if (!tmp.contains(member)) {
                    tmp.add(member)
                } else {
                    val roomMemberBean = tmp[tmp.indexOf(member)]
                    roomMemberBean.exit_ts = member.exit_ts
                    roomMemberBean.isSpeaking = member.isSpeaking
                    roomMemberBean.isLeakSpeaker = member.isLeakSpeaker
                }
            }
        }
        tmp.sortWith(MemberOrderComparator())
        recyclerView?.adapter?.notifyDataSetChanged()
        if (hasMore) {
            adapter?.loadMoreComplete();
        } else {
            adapter?.loadMoreEnd();
        }
        if (tmp.isEmpty()) {
            loadingLayout?.showErrorView(resources.getString(R.string.nothing_here), R.drawable.ic_empty_view_common, false)
        }
        loadingAnimator.end()
    }

    override fun initViews(rootView: View?) {
        if (rootView == null) return
        refreshView = rootView.findViewById(R.id.room_online_refresh_view)
        recyclerView = rootView.findViewById(R.id.room_online_list_view)
        headerTextView = rootView.findViewById(R.id.room_online_list_header_view)
        contentLayout = rootView.findViewById(R.id.room_bottom_sheet_content)
        dataLoader = PagedDataLoader(this, "", RoomMemberBean::class.java)
        val query = HashMap<String, String>()
        query["from"] = if (atMode) "at" else "online"
        dataLoader?.run {
            this.query = query
        }

        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheetDialog = dialog as BottomSheetDialogBase
                val frameLayout = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

                frameLayout?.let {
                    val bottomSheetBehavior = BottomSheetBehavior.from(it)

                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehavior.setPeekHeight(0)
                }

                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        totalCount = arguments?.getInt("usersCount") ?: 0
        roomId = arguments?.getString("room_id")
        adapter = RoomUserAdapter(members)
        loadingLayout = LoadingLayout(rootView.context)
        adapter?.emptyView = loadingLayout
        (adapter as BaseQuickAdapter<*, *>?    )?.apply {
            LoadMoreViewInstaller.installLoadMoreView(this)
            setOnLoadMoreListener(BlackListAdapterListener(this@OnLineListDialogFragment), recyclerView)
        }

        if (atMode) {
            headerTextView?.text = resources.getString(R.string.title_choose_at)
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(ScrollIdleListener())
        ItemClickSupport.attach(recyclerView).onItemClickListener =
                MyRoomListener(this@OnLineListDialogFragment)
        refreshView?.setOnClickListener(OnLinePlayClickListener(this@OnLineListDialogFragment))

        if (!roomId.isNullOrEmpty()) {
            val todoUrl = getRequestUrl().replace("{roomId}", roomId!!)
            dataLoader?.run {
                url = todoUrl
            }
            dataLoader?.run {
                refresh()
            }
            loadingAnimator.start()
        }
        EventBus.observe<Any?>(this, "tag_room_edit_success") {
            dismiss()
        }


        EventBus.observe<User>(this, "tag_room_at_user") {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        contentLayout?.setOnClickListener(OnLineDismissClickListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RoomMemberCallback) {
            listener = context
        }
    }

    override fun onError(error: Throwable?) {
        loadingAnimator.end()
        if (members.size == 0) {
            loadingLayout?.showErrorView(error?.message
                    ?: getString(R.string.server_error_unknow), R.drawable.ic_empty_view_net_gardanex, true)
        } else {
            loadingLayout?.hide()
        }
    }

    override fun appendData(data: MutableList<RoomMemberBean>, hasMore: Boolean) {
        val tmp = members
        data.also {
            for (item in it) {
                if (!tmp.contains(item)) {
                    tmp.add(item)
                }
            }
        }
        val size = tmp.size
        memberSource?.run {
            val map = HashMap(this.members)
            for ((_, member) in map) {
                if (!tmp.contains(member)) {
                    tmp.add(member)
                } else {
                    val roomMemberBean = tmp[tmp.indexOf(member)]
                    roomMemberBean.exit_ts = member.exit_ts
                    roomMemberBean.isSpeaking = member.isSpeaking
                    roomMemberBean.isLeakSpeaker = member.isLeakSpeaker
                }
            }
        }
        tmp.sortWith(MemberOrderComparator())
        recyclerView?.adapter?.notifyDataSetChanged()
        if (hasMore) {
            adapter?.loadMoreComplete();
        } else {
            adapter?.loadMoreEnd();
        }
    }


    class ScrollIdleListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val isIdle = newState == RecyclerView.SCROLL_STATE_IDLE
            EventBus.post("tag_scroll_recycle_idle", isIdle)
        }
    }

    fun refreshItem(adapterPosition: Int) {
        adapter?.notifyItemChanged(adapterPosition, 33)
    }
}
