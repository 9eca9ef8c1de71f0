/*
 * Presents the room header and the online-members strip. onBind wires the header clicks (close to
 * mini room, share, room info) and the member clicks (own home page or user info dialog, plus the
 * full online list) to the room controller found from the header view. onRoomUpdated repaints
 * avatar, name, id, country badge and collect button from a FullRoomBean, while
 * handleOnlineMessage feeds online-user messages into the strip. onlineListState is shared with
 * each online list dialog: onDestroy retargets it to the current presenter key, and onDetach
 * cancels its scope and empties its collections.
 */
package app.room.action

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.about.handlers.RouteHelper
import app.chat.helper.loadRoomAvatar
import app.chat.view.cancelScope
import app.chat.view.enableMarquee
import app.chat.view.setGone
import app.chat.view.showView
import app.common.context.JsonUtils
import app.image.DpConverter
import app.binding2.ImagePipelineInitializer
import app.common.withHttpContext
import app.room.api.getRoomShareInfo
import kotlinx.coroutines.launch
import app.room.mic.MicSpeakerTracker
import app.room.stat.RoomStatReporter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.model.message.RoomClientSendMessageData
import club.dratenia.mgvoice.m_room.model.message.RoomCommonOnlineUserMessage
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog
import club.dratenia.mgvoice.m_room.room.user_list.OnLineListDialogFragment
import club.dratenia.mgvoice.m_room.room.widget.RoomHeaderView
import club.dratenia.mgvoice.m_room.websocket.BackData
import club.dratenia.mgvoice.m_room.widget.RoomOnlineMembersView
import torririx.getActivityFromView

class RoomHeaderViewHolder(itemView : View) : BaseViewPresenter(itemView) {

    var headerView : RoomHeaderView? = null
    var onlineMembersView : RoomOnlineMembersView? = null
    /**
     * This field is kept so dismissDialogs can close the last info dialog opened from the header.
     */
    var roomInfoDialog : RoomInfoDialog? = null
    /**
     * This field is replaced each time the more button opens a list, and is reset to null in
     * onDetach.
     */
    var onlineListDialog : OnLineListDialogFragment? = null

    /**
     * Every OnLineListDialogFragment created here receives this same instance as its member
     * source. Loaded members therefore survive between dialog openings until onDetach or a room
     * change clears them.
     */
    internal val onlineListState = MicSpeakerTracker()


    override fun dismissDialogs() {
        // dismissAllowingStateLoss lets the info dialog close even after the activity has saved
        // its state.
        roomInfoDialog?.dismissAllowingStateLoss()
        onlineListDialog?.dismiss()
    }

    override fun onBind() {
        headerView?.let {headerView ->
            (headerView.getActivityFromView())?.let { roomController ->
                headerView.onHeaderClickListener = (object : RoomHeaderView.HeaderClickListener {
                    override fun onCloseClick() {
                        RoomStatReporter.reportClickInRoom(
                            "quit",
                            roomController.getRoomName(),
                            roomController.getRoomId()
                        )
                        getRoomActivity()?.showMiniRoom()
                    }

                    override fun onShareClick() {
                        // Without cached share info, a tap only starts a fetch and opens no
                        // dialog. The share dialog opens only on a tap where getShareInfo is
                        // already non-null.
                        if (roomController.getShareInfo() == null) {
                            roomController.getRoomConfig()?.let { presenter ->
                                presenter.launch {
                                    // The request runs under withHttpContext inside the
                                    // presenter's coroutine, and the result is stored on the
                                    // presenter.
                                    presenter.roomShareInfo = withHttpContext { getRoomShareInfo(roomController.getRoomId()) }
                                }
                            }
                        } else {
                            getRoomActivity()?.showShareDialog()
                        }
                        // The share click is reported on every tap, whether or not the dialog
                        // opened.
                        RoomStatReporter.reportClickInRoom(
                            "share",
                            roomController.getRoomName(),
                            roomController.getRoomId()
                        )

                    }

                    override fun onInfoClick() {
                        val userInRoom = roomController.getUserInRoom()
                        val roomInfo = roomController.getRoomInfo()

                        // A fresh dialog is built on each tap, with the membership and room passed
                        // as parcelables. It is stored on the holder so dismissDialogs can reach
                        // it.
                        val roomInfoDialog = RoomInfoDialog()
                        val bundle = Bundle()
                        bundle.putParcelable("UserInRoomInfo", userInRoom)
                        bundle.putParcelable("RoomInfo", roomInfo)
                        roomInfoDialog.arguments = bundle

                        this@RoomHeaderViewHolder.roomInfoDialog = roomInfoDialog
                        roomInfoDialog.show(getRoomActivity())
                    }
                })
            }
        }

        onlineMembersView?.setOnOnlineMembersClickListener(object : RoomOnlineMembersView.OnlineMembersListener {
            override fun onMemberClick(user: User) {
                getRoomController()?.let { roomController ->
                    roomController.getRoomInfo()?.let { roomInfo ->
                        if (UserCenterManager.isMe(user.id)) {
                            RouteHelper.buildPostcard("/me/home_page")
                                .withString("userId", user.id)
                                .navigation(fragment)
                            // This return leaves onMemberClick, so the user info dialog below is
                            // skipped.
                            return
                        }
                        getRoomActivity()?.showUserInfoDialog(
                            roomInfo = roomInfo,
                            userInRoomInfo = roomController.getUserInRoom(),
                            dialogExpressBean = user,
                        )
                    }
                }
            }

            override fun onMoreClick(usersCount: Int) {
                fragment?.let { fragment ->
                    val presenterKey = getPresenterKey()
                    // usersCount and the presenter key as room_id travel in the arguments bundle,
                    // while atMode and the shared tracker are set directly on the instance.
                    onlineListDialog =
                        OnLineListDialogFragment().apply {
                            arguments = Bundle().apply {
                                putInt("usersCount", usersCount)
                                putString("room_id", presenterKey)
                            }
                            this.atMode = false
                            this.memberSource = onlineListState
                        }
                    onlineListDialog?.show(fragment.supportFragmentManager, "onlineList")
                }
            }
        })

    }

    override fun onDetach() {
        onlineListDialog = null

        // The tracker's coroutine scope is cancelled first, then its member, speaker and
        // report-user collections are emptied. This leaves the instance reusable by the next room.
        onlineListState.cancelScope()
        onlineListState.members.clear()
        onlineListState.speakers.clear()
        onlineListState.reportUsers.clear()
    }

    override fun onRoomUpdated(bean: FullRoomBean) {
        //room info ui
        this@RoomHeaderViewHolder.headerView?.run {
            roomInfoView?.run {
                room = bean
                // A null icon is passed to the avatar loader as an empty string.
                binding?.roomInfoImageId?.let { loadRoomAvatar(it, bean.icon ?: "") }

                binding?.roomInfoDescId?.setText(bean.nick)
                binding?.roomInfoDescId?.enableMarquee()

                binding?.roomInfoIdText?.text = bean.showIdWithPrefix()


                binding?.roomInfoIdVCountry?.let {
                    val countryBadgeWidth = bean.countryBadgeWidth
                    val countryBadgeHeight = bean.countryBadgeHeight
                    // The badge keeps its server aspect ratio at a fixed 16dp height, with width =
                    // dpToPx(16) × width/height. For example, a 3:2 badge at density 2 becomes
                    // 32px high and 48px wide. A zero dimension skips resizing, which also avoids
                    // dividing by zero.
                    if (countryBadgeWidth != 0 && countryBadgeHeight != 0) {
                        val height = 16f
                        val width = DpConverter.dpToPx(height) * ( countryBadgeWidth.toFloat() / countryBadgeHeight )
                        it.layoutParams.height  = DpConverter.dpToPx(height).toInt()
                        it.layoutParams.width = width.toInt()
                    }

                    val badgeUrl = bean.countryBadgePic
                    // The badge is shown and loaded only for a non-empty countryBadgePic;
                    // otherwise the view is hidden.
                    if (!badgeUrl.isNullOrEmpty()) {
                        it.showView()
                        val url = if (!TextUtils.isEmpty(bean.countryBadgePic)) bean.countryBadgePic else bean.country_icon
                        val radius = 16f
                        val count = bean.countryBadgeWidth.toFloat() / bean.countryBadgeHeight
                        val width = DpConverter.dpToPx(radius) * count
                        val request = ImagePipelineInitializer.createViewUrlRequest(it, url ?: "")
                        // The image request uses the same 16dp-based size as the layout above and
                        // rounds its corners by the qb_px_3 dimension. The size is applied only
                        // when both badge dimensions are non-zero.
                        request.radiusPx = resources.getDimensionPixelSize(R.dimen.qb_px_3)
                        request.failureScaleType = ImageView.ScaleType.FIT_CENTER
                        if (countryBadgeWidth != 0 && countryBadgeHeight != 0) {
                            request.setSize(width.toInt(), DpConverter.dpToPx(radius).toInt())
                        }
                        request.load()
                    } else {
                        it.setGone()
                    }
                }

            }
        }

        val roomController = headerView?.getActivityFromView()
        val userInfo = headerView?.run {
            roomController?.getUserInRoom()
        }
        // The collect button shows when the user has collected the room, and always shows for the
        // owner role. A null membership hides it.
        headerView?.setCollectVisible(userInfo?.is_collected ?: false)

        if (userInfo?.role == "owner") {
            headerView?.setCollectVisible(true)
        }


    }

    /**
     * The shared tracker is rebound only when the presenter key differs from the one seen on the
     * previous call. For example, going from room A to room B points it at B and attaches the
     * current controller, while a repeat call with B changes nothing.
     */
    override fun onDestroy() {
        val onlineListState = onlineListState

        if (lastRoomId != getPresenterKey()) {
            val roomId = getPresenterKey()
            // The lists are cleared only if the tracker still holds another room's id, so coming
            // back to the room it already tracks keeps its members.
            if (roomId != onlineListState.roomId) {
                onlineListState.members.clear()
                onlineListState.speakers.clear()
                onlineListState.reportUsers.clear()
            }
            onlineListState.roomId = roomId


            getRoomController()?.let {
                onlineListState.room = it
            }
        }

        lastRoomId = getPresenterKey()
    }

    /**
     * This holds the presenter key from the last onDestroy call; it starts null, so the first call
     * always rebinds.
     */
    var lastRoomId: String? = null


    fun setVoiceCloseVisible(isVisible: Boolean) {
        // This has no effect until the header's room info view and its binding exist.
        headerView?.roomInfoView?.binding?.let {
            if (isVisible) {
                it.roomInfoVoiceClose?.showView()
            } else {
                it.roomInfoVoiceClose?.setGone()
            }
        }
    }

    /**
     * The family recall reply goes out once, on the first online-user message of the room.
     */
    private var recallReplySent = false

    /**
     * 展示在线用户
     */
    fun handleOnlineMessage(message: BaseRoomMessage) {
        // Only RoomCommonOnlineUserMessage is handled; any other message is ignored.
        when (message) {
            is RoomCommonOnlineUserMessage -> {
                onlineMembersView?.let {
                    // The users are copied into a new list before showData, and hasMore defaults
                    // to false. A null users or extra leaves that part of the strip as it was.
                    val users = message.getOnlineUser()?.users
                    val extra = message.getOnlineUser()?.extra
                    val has_more = message.getOnlineUser()?.hasMore
                    if (users != null) {
                        val list = arrayListOf<User>()
                        list.addAll(users)
                        it.showData(list, has_more ?: false)
                    }
                    if (extra != null) {
                        it.bindExtra(extra)
                    }
                }

                (getRoomActivity())?.let {
                    // This applies only when the room was opened from a family call-up, by app or
                    // by push. The flag is set before the message is built and belongs to this
                    // holder instance.
                    if (!recallReplySent && (it.from == "familyCallUpApp" || it.from == "familyCallUpPush")) {
                        recallReplySent = true
                        val message =
                            RoomClientSendMessageData.buildRoomFamilyRecallReceiverData(
                                it.userName ?: ""
                            )
                        // The recall data is wrapped in BackData with a type code, serialized to
                        // JSON, and handed to roomState.setTitle.
                        val jsonMessage = JsonUtils.toJson(
                            BackData(
                                message,
                                31
                            )
                        )
                        it.roomState.setTitle(jsonMessage)
                    }
                }
            }
        }
    }

}
