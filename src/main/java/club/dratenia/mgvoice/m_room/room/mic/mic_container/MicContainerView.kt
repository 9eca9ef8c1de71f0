/*
 * Shows a room's microphone seats as a RecyclerView and keeps that list in step with seat data
 * from the room. bindRoom fills the shared micItems list from cached room info, picks a grid span
 * and wires the adapter's throttled click streams. updateMicList then resizes micItems, rebinds
 * changed rows, switches between grid and linear layouts, records avatar screen centres and
 * updates mic-duration statistics. A click on an empty seat asks for audio permission; its handler
 * then calls joinRoomThenUseMic or joinMicByPosition, which run on the view's main-thread
 * coroutine scope. Detaching disposes the Rx subscriptions and cancels that scope, so work started
 * from this view stops with it.
 */
package club.dratenia.mgvoice.m_room.room.mic.mic_container

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.room.api.payForMember
import app.room.api.requestRoomSuspend
import eventbus.EventBus
import club.dratenia.lib_ui.widget.recyclerview.LifecycleRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_room.model.RoomMicBean
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import club.dratenia.mgvoice.m_room.model.RoomMicResponse
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.room_info_dialog.JoinRoomConfirmDialog
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog
import club.dratenia.mgvoice.m_room.tab.RoomInfoCache
import org.parceler.Parcels
import device.DeviceInfo
import app.room.mic.AnimatorSetHolder
import app.common.RoomMicChildClickObservable
import app.common.ThrottledAdapterHelper
import app.common.withHttpResultContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.room.action.TipSink
import app.room.action.PresenterHolder
import app.permission.rx.RxPermissionsHelper
import app.provider.ProviderHolder
import qsbk.app.chat.common.support.recyclerview.GridLayoutManagerWrapper
import qsbk.app.chat.common.support.recyclerview.ExceptionLinearLayoutManager
import app.common.resource.ResourceHelper
import recharge.RechargeInfoCache
import torririx.RoomManagerContextProvider
import torririx.statJoinClub
import app.room.mic2.AutoUseMicListener
import app.room.mic2.DialogActionHandler
import app.room.mic2.GridLayoutFactory
import app.room.mic2.GridSpanSizeLookup
import app.room.mic2.HttpErrorToast
import app.room.mic2.LinearLayoutFactory
import app.room.mic2.MicLocationOffsetListener
import app.room.mic2.MicStateCallback
import app.room.mic2.RoomMicViewModel
import roommic.UseMicPermissionConsumer
import app.about.handlers.RouteHelper
import app.chat.helper.ListenerRegistry
import app.room.stat.MicHeartBeatController
import app.room.stat.RoomStatReporter
import app.common.fragment.FragmentUtils

class MicContainerView(context: Context, attrs: AttributeSet?) : LifecycleRecyclerView(context, attrs), CoroutineScope by MainScope(), RoomManagerContextProvider {

    companion object {
        /**
         * Lower bound for micAreaHeight: a fixed seat-area height is applied only when
         * micAreaHeight is above this value.
         */
        const val DEFAULT_INT = 0
        const val CLASS_INIT = 0
    }

    @JvmField var offsetEnabled = false
    @JvmField var roomInfo: FullRoomBean? = null
    var useLinearLayout: Boolean = false
    var micAreaHeight: Int = 0
    @JvmField var userInRoomInfo: UserInRoomInfo? = null

    /**
     * Set by bindRoom. Until then every notify call in this class is skipped through the safe
     * call.
     */
    @JvmField var micAdapter: RoomMicAdapter? = null

    private var pendingRefresh = false

    private var autoMicObserved = false

    /**
     * One view model per seat, in seat order. The adapter holds this same list, so every change
     * made here in place must be matched by a notify call on micAdapter.
     */
    @JvmField val micItems = ArrayList<RoomMicViewModel>()

    /**
     * Created once and reused, so switching back from the linear layout keeps the same grid
     * manager and its span settings.
     */
    private val mGridLayoutManager: GridLayoutManagerWrapper by lazy(GridLayoutFactory(context) as () -> GridLayoutManagerWrapper)

    private val mLinearLayoutManager: ExceptionLinearLayoutManager by lazy(LinearLayoutFactory(context) as () -> ExceptionLinearLayoutManager)

    val disposables = CompositeDisposable()

    @Suppress("DEPRECATION")
    fun bindRoom(roomID: String) {
        // Turns off item animations, so seat rebinds from frequent updates are drawn without
        // change animations.
        itemAnimator = null
        context.run {
            // A screen width of -1 means it has not been cached yet. It is read from display
            // metrics once and stored for later calls.
            var screenWidth = DeviceInfo.screenWidth
            if (screenWidth == -1) {
                screenWidth = context.resources.displayMetrics.widthPixels
                DeviceInfo.screenWidth = screenWidth
            }
            // Seat-area height is 0.564 of the screen width, for example 1080 px gives 609.
            micAreaHeight = (screenWidth * 0.564).toInt()
        }

        val roomInfo = RoomInfoCache.instance.getRoomInfo(roomID)
        val micInfo = roomInfo?.micInfo

        val dataList = micItems
        var spanCount = 10

        if (micInfo != null) {
            // Span rule: 24 or more seats use 6 columns, exactly 17 seats use 10, and any other
            // count uses 5. For example, 30 seats give 6 columns and 10 seats give 5.
            spanCount = when {
                micInfo.size >= 24 -> 6
                micInfo.size == 17 -> 10
                else -> 5
            }
            // Appends one view model per cached seat to micItems. Nothing is cleared first.
            for (i in 0 until micInfo.size) {
                val viewModel = RoomMicViewModel(RoomMicBean(), null)
                viewModel.roomMicBean = micInfo[i]
                viewModel.expressionBean = null
                viewModel.expressionBean = LinkedBlockingQueue()
                dataList.add(viewModel)
            }
            mGridLayoutManager.setSpanCount(spanCount)
            val maxItemNum = micInfo.size
            mGridLayoutManager.spanSizeLookup =
                GridSpanSizeLookup(maxItemNum)
        } else {
            //没有麦位信息时先放10个空麦位
            for (i in 0 until 10) {
                val viewModel = RoomMicViewModel(RoomMicBean(), null)
                viewModel.roomMicBean = RoomMicBean()
                viewModel.expressionBean = null
                viewModel.expressionBean = LinkedBlockingQueue()
                dataList.add(viewModel)
            }
        }

        layoutManager = mGridLayoutManager
        val micAdapter = RoomMicAdapter(
            R.layout.item_room_mic_layout,
            dataList
        )
        // The adapter receives micItems itself, not a copy, so later in-place edits in
        // updateMicList change what it displays.
        micAdapter.lastItemCount = -1
        micAdapter.flyToMicHelper = AnimatorSetHolder(FragmentUtils.findActivity(this))
        // Adapter state changes go through a throttled observable into MicStateCallback. The
        // subscription is kept in disposables so it ends on detach.
        disposables.add(ThrottledAdapterHelper.createThrottledObservable(micAdapter)
            .subscribe(MicStateCallback(this)::invoke))
        // Only the first child click in any 500 ms window reaches the dialog handler, which
        // filters out rapid repeat taps.
        disposables.add(
            RoomMicChildClickObservable(micAdapter)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(DialogActionHandler(this, 0)::invoke))
        this.micAdapter = micAdapter
        micAdapter.compactLayout = useLinearLayout
        adapter = micAdapter
    }

    fun refreshMicItem(position: Int) {
        // Rebinds one seat with payload 33, so the adapter can do a partial update instead of a
        // full rebind.
        micAdapter?.notifyItemChanged(position, 33)
    }

    @Suppress("DEPRECATION")
    fun updateMicList(
        unorderedDataSource: List<RoomMicBean>,
        useLinearLayout: Boolean,
        upMicAction: Int?,
        presenter: PresenterHolder,
        callback: TipSink
    ) {
        this.useLinearLayout = useLinearLayout

        // Screen size and seat count decide both the column count here and whether a full reset is
        // forced below.
        val isSmallScreen = DeviceInfo.isSmallScreen(context)
        val comparedDataSource = arrayListOf<RoomMicBean>()
        var itemCount = unorderedDataSource.size

        val spanCount = when {
            itemCount >= 24 -> 6 //大房间
            itemCount == 17 -> 10
            else -> 5 //小房间
        }

        var shouldNotifyDataSetChanged = false

        // A change of layout manager sets shouldNotifyDataSetChanged, because existing rows must
        // be rebuilt for the new layout; per-item notifications are then skipped.
        if (!this.useLinearLayout) {
            mGridLayoutManager.setSpanCount(spanCount)
            if (layoutManager !is GridLayoutManagerWrapper) {
                shouldNotifyDataSetChanged = true
                layoutManager = mGridLayoutManager
            }
            val maxItemNum = unorderedDataSource.size
            mGridLayoutManager.spanSizeLookup =
                GridSpanSizeLookup(maxItemNum)
        } else {
            if (layoutManager !is ExceptionLinearLayoutManager) {
                shouldNotifyDataSetChanged = true
                layoutManager = mLinearLayoutManager
            }
        }

        //调整麦位高度
        layoutParams?.apply {
            // A fixed height is used only for the grid layout with exactly 30 seats on a small
            // screen, and only once bindRoom has computed micAreaHeight. Every other case uses
            // WRAP_CONTENT.
            if (!this@MicContainerView.useLinearLayout && unorderedDataSource.size == 30 && isSmallScreen
                && this@MicContainerView.micAreaHeight > DEFAULT_INT
            ) {
                if (height != this@MicContainerView.micAreaHeight) {
                    height = this@MicContainerView.micAreaHeight
                }
            } else {
                if (height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        var flag = false
        // Growing on a non-small screen from 15 or fewer seats to 17 or more (for example 10 to
        // 20) sets flag, which forces a full data-set refresh instead of a range insert.
        if (unorderedDataSource.size > micItems.size) {
            if (!isSmallScreen
                && micItems.size <= 15
                && unorderedDataSource.size >= 17
            ) {
                flag = true
            }
            val oldSize = micItems.size
            for (i in micItems.size until unorderedDataSource.size) {
                val micViewModel = RoomMicViewModel(RoomMicBean(), null)
                micViewModel.roomMicBean = RoomMicBean()
                micViewModel.expressionBean = null
                micViewModel.expressionBean = LinkedBlockingQueue()
                micItems.add(micViewModel)
            }
            // Range inserts are sent only when no full refresh is pending. Otherwise
            // notifyDataSetChanged near the end covers them.
            if (!(shouldNotifyDataSetChanged || flag)) {
                micAdapter?.notifyItemRangeInserted(oldSize, micItems.size - oldSize)
            }

        } else if (unorderedDataSource.size < micItems.size) {

            // The reverse jump, 17 or more seats down to 15 or fewer on a non-small screen, also
            // forces a full refresh.
            if ((!isSmallScreen
                        && micItems.size >= 17
                        && unorderedDataSource.size <= 15)
            ) {
                flag = true
            }
            var flag2 = false
            // Checks whether any seat about to be removed holds the current user. If so, a message
            // event is posted to say the seat count dropped.
            micItems.subList(unorderedDataSource.size, micItems.size).forEach {
                if (it.roomMicBean.user?.id == UserCenterManager.getId()) {
                    flag2 = true
                }
            }
            if (flag2) {
                RouteHelper.postEvent(resources.getString(R.string.mic_count_changed_down))
            }

            if (shouldNotifyDataSetChanged || flag) {

            } else {
                micAdapter?.notifyItemRangeRemoved(
                    unorderedDataSource.size,
                    micItems.size - unorderedDataSource.size
                )
            }

            // Trims micItems to the new size, so the loop below can index both lists with the same
            // positions.
            micItems.subList(unorderedDataSource.size, micItems.size).clear()
        }

        val selfId = UserCenterManager.getId()
        for (i in unorderedDataSource.indices) {
            // The change check must run before the bean is replaced, because it compares the
            // incoming bean with the one still shown.
            val isChanged = unorderedDataSource[i].isMicInfoChanged(micItems[i].roomMicBean)
            micItems[i].roomMicBean = unorderedDataSource[i]
            comparedDataSource.add(micItems[i].roomMicBean)

            // When a full refresh is pending, per-row notifications are skipped. Otherwise a
            // changed seat is rebound with payload 35.
            if (shouldNotifyDataSetChanged || flag) {
            } else if (isChanged) {
                micAdapter?.notifyItemChanged(
                    i,
                    35
                )
            }

            if (shouldNotifyDataSetChanged || flag) {
            } else if (unorderedDataSource[i].isDiamondChanged == true) {
                // The diamond flag is cleared before rebinding with payload 37, so the same bean
                // does not trigger that rebind again on a later call.
                unorderedDataSource[i].isDiamondChanged = false
                micAdapter?.notifyItemChanged(i, 37)
            }
        }

        if (shouldNotifyDataSetChanged || flag) {
        } else if (upMicAction != null && upMicAction <= micItems.size - 1) {
            micAdapter?.notifyItemChanged(upMicAction)
        }

        micAdapter?.compactLayout = useLinearLayout
        if (shouldNotifyDataSetChanged || flag) {
            micAdapter?.notifyDataSetChanged()
        }

        //记录每个麦位头像中心点在屏幕上的位置
        micItems.forEachIndexed { index, _ ->
            if (childCount > index) {
                val childView = getChildAt(index)
                childView.run {
                    val avatarView = childView.findViewById<AvatarBoxView>(R.id.room_mic_avatar)
                    avatarView?.run {
                        if (micItems[index].roomMicBean.windowLocation == null) {
                            micItems[index].roomMicBean.windowLocation = IntArray(2)
                        }
                        // Stores the avatar's top-left screen position in the seat bean, reusing
                        // the array once it exists.
                        getLocationOnScreen(micItems[index].roomMicBean.windowLocation)
                        // Avatar size follows the layout. Linear uses the standard size; 17 to 30
                        // seats use small or medium by screen; other counts use small or standard.
                        val avatarHeight = if (this@MicContainerView.useLinearLayout) {
                            ResourceHelper.getDimen(R.dimen.mic_avatar_height)
                        } else if (micItems.size in 17..30) {
                            if (DeviceInfo.isSmallScreen(this@MicContainerView.context)) {
                                ResourceHelper.getDimen(R.dimen.mic_avatar_height_small)
                            } else {
                                ResourceHelper.getDimen(R.dimen.mic_avatar_height_medium)
                            }
                        } else {
                            if (DeviceInfo.isSmallScreen(this@MicContainerView.context)) {
                                ResourceHelper.getDimen(R.dimen.mic_avatar_height_small)
                            } else {
                                ResourceHelper.getDimen(R.dimen.mic_avatar_height)
                            }

                        }
                        // Half the avatar height is added to both x and y, turning the corner into
                        // an approximate centre. For example, a 120 px avatar at (100, 400)
                        // becomes (160, 460).
                        val horizontalCenter = avatarHeight / 2
                        micItems[index].roomMicBean.windowLocation!![0] += horizontalCenter
                        val wh = micItems[index].roomMicBean.windowLocation!!
                        wh[1] = wh[1] + horizontalCenter
                    }
                }
            }
        }


        if (micItems.isNotEmpty()) {
            var needRegister = false
            for (i in micItems.indices) {
                if (micItems[i].roomMicBean.user?.id == selfId) {
                    needRegister = true
                    break
                }
            }
            // The auto-use-mic listener is registered at most once per view, only while the
            // current user sits on a seat and only when the context is a LifecycleOwner.
            if (needRegister && !autoMicObserved) {
                ((context as? LifecycleOwner))?.run {
                    autoMicObserved = true
                    EventBus.observe(
                        this,
                        "tag_room_auto_use_mic",
                        AutoUseMicListener(callback, this@MicContainerView),
                        AndroidSchedulers.mainThread()
                    )
                }
            }

        }

        val controller = presenter.presenter
        // Passes the seats as a new list holding the same beans as micItems.
        controller.setMicSeats(comparedDataSource)
        val isMuted = controller.isMuted(selfId)
        val roomInfo = controller.getRoomInfo()
        // Without room info or the user's in-room info the method returns here, so the statistics
        // below, including isOnMic, are not updated.
        val creatorId = roomInfo?.creator_id ?: return
        val userInRoomInfo = controller.getUserInRoom() ?: return
        // Statistics change only when the muted state from the presenter differs from the stored
        // isOnMic. The durations are reported with the previous state before it is overwritten at
        // the end.
        if (RoomStatReporter.isOnMic != isMuted) {
            MicHeartBeatController.event = if (isMuted) {
                "on_mike"
            } else {
                "in_room"
            }
            RoomStatReporter.reportMicDurations(
                RoomStatReporter.currentRoomId,
                creatorId,
                userInRoomInfo.role,
                RoomStatReporter.isOnMic
            )
            // When isMuted is true, micState is set to 2 and a new start time is taken from
            // uptimeMillis.
            if (isMuted) {
                RoomStatReporter.micState = 2
                RoomStatReporter.upMicStartTime = SystemClock.uptimeMillis()
            }
        }

        RoomStatReporter.isOnMic = isMuted
    }

    fun onMicClicked(
        index: Int,
        clickSource: Int
    ) {

        // Clicks are ignored until both roomInfo and userInRoomInfo have been set from outside.
        if (roomInfo == null || userInRoomInfo == null) {
            return
        }

        if (index >= micItems.size) {
            return
        }
        val bean = micItems[index].roomMicBean
        // Seats whose mike_num is 0 do not respond to clicks.
        if (bean.mike_num == 0) return
        // let with an empty block returns Unit, so this test is true exactly when the seat has no
        // user.
        if (micItems[index].roomMicBean.user?.let {
            } == null) {
            try {
                // Audio permission is requested first. UseMicPermissionConsumer receives the seat,
                // index and click source to carry on from there.
                val dispose = RxPermissionsHelper(context as FragmentActivity)
                    .request("android.permission.RECORD_AUDIO")
                    .subscribe(UseMicPermissionConsumer(this, bean, index, clickSource))
                disposables.add(dispose)
            } catch (e: Throwable) {

            }
        } else {
            val roomInfo = roomInfo ?: return
            // An occupied seat opens the user's profile dialog, passing the room, the viewer's
            // in-room info and the seated user.
            UserInfoDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("RoomInfo", Parcels.wrap(roomInfo))
                    putParcelable("UserInRoomInfo", this@MicContainerView.userInRoomInfo)
                    putParcelable("UserInfo", bean.user)
                }
            }.show(context as AppCompatActivity)
        }
    }

    /**
     * Returns the screen position of the first child's avatar and that avatar's height. The result
     * is (0, 0) and 0 when there is no child or the child has no avatar.
     */
    fun getFirstLineLocation(): Pair<IntArray, Int> {
        val intArray = IntArray(2)
        var avatarHeight = 0
        if (childCount > 0) {
            val firtChildView = getChildAt(0) as? ViewGroup
            if (firtChildView != null) {
                val avatarView = if (firtChildView.findViewById<View>(R.id.room_mic_avatar) != null) {
                    firtChildView.findViewById<View>(R.id.room_mic_avatar)
                } else null
                avatarView?.run {
                    getLocationOnScreen(intArray)
                }
                avatarHeight = firtChildView.findViewById<View>(R.id.room_mic_avatar)?.height ?: 0
            }
        }

        return Pair(intArray, avatarHeight)
    }

    override fun getRoomManagerContext(): Context {
        return context
    }

    override fun onDetachedFromWindow() {
        try {
            // The room callback is removed by the room id as a string. Subscriptions are then
            // disposed and the coroutine scope is cancelled, so pending launches in this view
            // stop.
            ProviderHolder.getProvider().removeRoomCallback(roomInfo?.id.toString())
            if (!disposables.isDisposed)
                disposables.dispose()
            cancel()
            super.onDetachedFromWindow()
        } catch (e: Exception) {
        }
    }

    fun setISizeNotifier(notifier: ListenerRegistry?) {
        // Registers a listener that keeps a reference to this view, so later size or offset events
        // can reach it.
        notifier?.addListener(MicLocationOffsetListener(this))
    }

    //由上麦权限回调调用：先免费加入房间，失败时弹出加入确认框
    fun joinRoomThenUseMic(index: Int, clickSource: Int, bean: RoomMicBean) {
        // Tries a join with zero fees. On success it records the join and posts a join-changed
        // event, then runs onMicClicked again so the seat flow starts over as a member.
        launch {
            if (withHttpResultContext { payForMember(roomInfo?.id.toString(), hashMapOf("fees" to 0)) }.successFul) {
                roomInfo?.let {
                    it.statJoinClub(
                        0,
                        (FragmentUtils.findActivity(this@MicContainerView) as? RoomActivity)?.getRoomSourceName()
                    )
                }
                EventBus.post("TAG_JOIN_ROOM_CHANGED", true)
                // onMicClicked runs in a new child coroutine after the event has been posted.
                launch {
                    onMicClicked(index, clickSource)
                }
            } else {
                (context as? FragmentActivity)?.run {
                    // If the free join fails, a confirmation dialog opens instead. IntentType is 1
                    // when clickSource is 1 and 3 otherwise, and the seat number is passed
                    // through.
                    JoinRoomConfirmDialog().apply {
                        arguments = Bundle().apply {
                            putParcelable("UserInRoomInfo", this@MicContainerView.userInRoomInfo)
                            putParcelable("RoomInfo", this@MicContainerView.roomInfo)
                            putInt(
                                "IntentType",
                                if (clickSource == 1) 1 else 3
                            )
                            putInt("upMicReason", clickSource)
                            putInt("MikeNum", bean.mike_num)
                        }
                    }.show(this)
                }
            }
        }
    }

    //由上麦权限回调调用：请求上到指定麦位
    fun joinMicByPosition(clickSource: Int, index: Int, bean: RoomMicBean) {
        launch {
            // Index and mike_num are checked again, because micItems may have changed while the
            // permission request was pending.
            if (index >= micItems.size) {
                return@launch
            }
            if (bean.mike_num == 0) return@launch
            // Asks the server for the chosen seat number, with HttpErrorToast handling request
            // errors. A null result skips everything below.
            requestRoomSuspend(
                roomInfo?.id.toString(),
                hashMapOf("mike_num" to bean.mike_num),
                HttpErrorToast(this@MicContainerView)
            )?.run {
                this@MicContainerView.roomInfo?.let {
                    if (clickSource == 1) {
                        EventBus.post(
                            "room_behavior",
                            "up_mic_success"
                        )
                    }
                    // The click source is stored together with the room in RechargeInfoCache.
                    RechargeInfoCache.store(clickSource, it)
                }
                // Broadcasts the seat list from the response, tagged with this room's id, to
                // listeners of tag_mic_info_changed.
                EventBus.post(
                    "tag_mic_info_changed",
                    RoomMicNotifyInfo(this@MicContainerView.roomInfo?.id, micBeans)
                )
            }
        }
    }
}
