/*
 * Lists open roshambo challenges in a room and lets the user take one. A PagedDataLoader on the
 * list endpoint calls back into showData, appendData and onError through PageDataView. Those
 * callbacks fill the adapter and drive load-more and the empty view. refreshData must be called
 * after roomId is set, because it builds the query from it. Tapping a challenge's PK button checks
 * that round's status, then hands the game to the controller's accepter view and animates this
 * list out, sending a stat event per outcome. Coroutines run in a main scope whose children are
 * cancelled when the view is detached.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roshambo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import app.about.handlers.RouteHelper
import app.chat.view.setGone
import app.chat.view.showView
import toast.ToastUtil
import app.common.resource.ResourceHelper
import app.image.LoadMoreViewInstaller
import app.paging.PageDataView
import app.paging.PagedDataLoader
import app.room.action.RoshamboController
import app.room.api.getGameRoshamboStatus
import app.common.withHttpResultContext

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.BaseTouchConstraintLayout
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.gift.panel.GiftLoading
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGame
import club.dratenia.mgvoice.m_room.room.minigame.adapter.RoshamboActiveListAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboActiveModel

import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED")
class RoshamboActiveListView : BaseTouchConstraintLayout, CoroutineScope,
        View.OnTouchListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        PageDataView<RoshamboActiveModel> {

    override fun getTargetId(): Int = R.id.roshambo_content_id


    /**
     * launch in this view runs in this scope. Detaching cancels only its children, so the scope
     * stays usable if the view is attached again.
     */
    private val mainScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Used for the room_id list query, for the status request, and together with hostId to decide
     * whether stat events are sent. refreshData sends a null value as an empty string.
     */
    var roomId: String? = null
    var hostId: String? = null


    private var refreshRecyclerView: RefreshRecyclerView? = null
    private var loadingView: GiftLoading? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainScope.coroutineContext.cancelChildren()
        // A request cancelled by the line above never reaches its own setGone, so the loading view
        // is hidden here instead.
        loadingView?.setGone()
    }

    override fun onViewInflated() {
        // In the layout editor the rest is skipped, so no adapter or loader is wired.
        if (isInEditMode) return
        refreshRecyclerView = findViewById(R.id.refresh_layout)
        loadingView = findViewById(R.id.roshambo_loading)
        activeCountText = findViewById(R.id.tv_roshambo_active_count)
        activeCountText?.text = ResourceHelper.getString(R.string.roshambo) + ":0"

        refreshRecyclerView?.recyclerView?.layoutManager = LinearLayoutManager(context)

        mAdapter.onItemClickListener = this
        mAdapter.onItemChildClickListener = this

        refreshRecyclerView?.recyclerView?.adapter = mAdapter

        // The empty view starts in its loading state until the first page arrives. Its retry
        // button reloads from the first page.
        emptyView.also {
            it.imageRes = R.drawable.ic_empty_view_common
            it.titleText = context.getString(R.string.nothing_here)
            it.showLoading()
            it.setOnRetryClickListener(object : EmptyView.RetryClickListener {
                override fun onRetryClicked(view: View?) {
                    refreshData()
                }
            })
            // The adapter shows this view only while it has no rows.
            mAdapter.emptyView = it
        }
        with(LoadMoreViewInstaller) { mAdapter.installLoadMoreView() }

        refreshRecyclerView?.apply {
            if (recyclerView != null) {
                // Scrolling to the end of the list asks the loader to load more, and the result
                // comes back through appendData or onError.
                mAdapter.setOnLoadMoreListener({ listRequest.load(true) },
                        refreshRecyclerView!!.recyclerView)
            }
        }
        refreshRecyclerView?.setOnRefreshListener { refreshData() }
    }

    /**
     * Rebuilds the query from the current roomId on every call, so a room change takes effect on
     * the next refresh.
     */
    fun refreshData() {
        listRequest.query = hashMapOf("room_id" to roomId.orEmpty())
        listRequest.refresh()

    }

    private val mAdapter: RoshamboActiveListAdapter by lazy {
        RoshamboActiveListAdapter()
    }

    /**
     * Replaces all rows. hasMore decides whether load-more stays armed or shows its end state.
     */
    override fun showData(data: List<RoshamboActiveModel>, hasMore: Boolean) {
        mAdapter.setNewData(data)
        if (hasMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }

        // Switches the empty view from loading to empty. If data is later non-empty, the adapter
        // hides it anyway.
        if (data.isEmpty()) {
            emptyView.empty()
        }

        refreshRecyclerView?.setRefreshing(false)
        // The number after the prefix is the loader's pageIndex.
        activeCountText?.text = ResourceHelper.getString(R.string.roshambo) + ":" + listRequest.pageIndex
    }

    /**
     * Adds rows below the existing ones and leaves the count label unchanged.
     */
    override fun appendData(data: List<RoshamboActiveModel>, hasMore: Boolean) {
        mAdapter.addData(data)
        if (hasMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
        refreshRecyclerView?.setRefreshing(false)
    }

    /**
     * The view's context must be a FragmentActivity, or this cast throws.
     */
    override fun getLiftCycleOwner(): LifecycleOwner = context as FragmentActivity

    /**
     * Rows already shown are kept. The retry state appears only when the list is empty, and
     * load-more is marked failed so it can be tried again.
     */
    override fun onError(t: Throwable) {
        t.message?.let { ToastUtil.show(it) }
        if (mAdapter.data.size == 0) {
            emptyView.showRetry()
        }
        mAdapter.loadMoreFail()
        refreshRecyclerView?.setRefreshing(false)
    }


    /**
     * Gives access to the room controller. While it is null, a successful status check neither
     * shows the accepter view nor closes this list, and tapping a user does nothing.
     */
    var listener: RoshamboController.RoshamboListener? = null

    /**
     * 数据源
     */
    val listRequest = PagedDataLoader(this,
            "/game/roshambo/list",
            RoshamboActiveModel::class.java)


    private val emptyView: EmptyView by lazy {
        EmptyView(context)
    }

    private var activeCountText: TextView? = null

    override fun getViewId(): Int = R.layout.room_view_roshambo_active_panel

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {}

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val activeAdapter = adapter as? RoshamboActiveListAdapter
                ?: return
        // Header rows are subtracted to get the data index: with one header, adapter position 3 is
        // item 2. A position outside the data returns null and ends the click.
        val gameModel = activeAdapter
                .getItem(position - activeAdapter.headerLayoutCount)
                ?: return
        when (view?.id) {
            R.id.iv_roshambo_pk -> {
                //启动应战
                val challengeRoomId = gameModel.room_id
                // A challenge without a room id is ignored silently.
                if (challengeRoomId == null || challengeRoomId.isBlank()) {
                    return
                }

                val selfId = UserCenterManager.getId()
                // Users can't take their own challenge: only a toast and the oneselfLimit event
                // follow, with no request.
                if (selfId == gameModel.user?.id) {

                    ToastUtil.show(ResourceHelper.getString(R.string.mini_game_roshambo_can_not_pk_self))
                    val roomId = roomId
                    val hostId = hostId
                    if (roomId != null && roomId.isNotBlank() &&
                            hostId != null && hostId.isNotBlank()) {
                        // All three challenge outcomes send the same event with the same keys;
                        // only torririx_operateResult_var differs. Each is sent only when both roomId
                        // and hostId are non-blank.
                        val map = hashMapOf("torririx_hostId_var" to hostId,
                                "torririx_roomId_var" to roomId)
                        map["torririx_enterWay_var"] = "morraPkListBt"
                        map["torririx_operateResult_var"] = "oneselfLimit"
                        SalamStatManager.getInstance().statEvent("torririx_enterMorraPk", map)
                    }
                } else {
                    // The round's status is checked in this view's room before joining, with the
                    // loading view covering the request.
                    launch {
                        loadingView?.showLoading()
                        val result = withHttpResultContext { getGameRoshamboStatus(roomId!!, gameModel.roundId) }
                        loadingView?.setGone()
                        // On success the game is converted and bound first, and then the accepter
                        // view gets the controller's presenterKey as its room id and is shown.
                        if (result.isSuccessFulAndDataNotNull()) {
                            listener?.let {
                                val controller = it.controller
                                controller.accepterView?.let { accepterView ->
                                    accepterView.bindGame(RoomRoshamboGame.convert(gameModel))
                                    accepterView.roomId = controller.presenterKey
                                    accepterView.showView()
                                }
                                animateOut()
                            }
                            val roomId = roomId
                            val hostId = hostId
                            if (roomId != null && roomId.isNotBlank() &&
                                    hostId != null && hostId.isNotBlank()) {
                                val map = hashMapOf("torririx_hostId_var" to hostId,
                                        "torririx_roomId_var" to roomId)
                                map["torririx_enterWay_var"] = "morraPkListBt"
                                map["torririx_operateResult_var"] = "success"
                                SalamStatManager.getInstance().statEvent("torririx_enterMorraPk", map)
                            }
                        } else {
                            // On failure the list still closes after the error toast, and the
                            // event is logged as gameEnd.
                            result.errMsg?.let { ToastUtil.show(it) }
                            animateOut()
                            val roomId = roomId
                            val hostId = hostId
                            if (roomId != null && roomId.isNotBlank() &&
                                    hostId != null && hostId.isNotBlank()) {
                                val map = hashMapOf("torririx_hostId_var" to hostId,
                                        "torririx_roomId_var" to roomId)
                                map["torririx_enterWay_var"] = "morraPkListBt"
                                map["torririx_operateResult_var"] = "gameEnd"
                                SalamStatManager.getInstance().statEvent("torririx_enterMorraPk", map)
                            }

                        }
                    }
                }
            }
            // Tapping a row's avatar or info text opens that user's profile.
            R.id.iv_roshambo_user_avatar_box, R.id.tv_roshambo_user_info -> {
                //查看用户信息
                listener?.let {
                    val roshamboController = it.controller
                    val userId = gameModel.user?.id ?: ""

                    // The signed-in user goes to their own home page. Anyone else gets the in-room
                    // user dialog.
                    if (UserCenterManager.isMe(userId)) {
                        RouteHelper.buildPostcard("/me/home_page")
                                .withString("userId", gameModel.user?.id)
                                .navigation(roshamboController.activity)

                    } else {
                        // Without a room activity there is nowhere to show the dialog, so the
                        // click ends here.
                        val roomActivity = roshamboController.roomActivity ?: return@let
                        val controller = roomActivity.roomState
                        val globalInfo = controller.roomInfo
                        val user = gameModel.user
                        // The dialog needs both the room info and the row's user, and is skipped
                        // if either is missing.
                        if (globalInfo != null && user != null) {
                            roomActivity.showUserInfoDialog(globalInfo,
                                    controller.userInRoom, user)
                        }
                    }
                }


            }
        }
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }

}
