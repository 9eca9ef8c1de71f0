/*
 * Runs the room's bottom bar. On bind it wires the RoomBottomView click callbacks to stat reports,
 * to the RoomEventListener and to the dialogs this presenter opens. Most of those dialogs are kept
 * in fields, so a later show can replace the earlier one and onAttach can dismiss them. Image
 * sends run as Rx subscriptions gathered in disposables, and onDetach clears them along with
 * refreshCallback. Other room code calls the public methods, which read room state through
 * roomController, roomActivity or bottomView.
 */
package app.room.action

import android.os.Bundle
import android.view.View
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import app.common.resource.ResourceHelper
import app.gift2.SwitchedConsumer
import app.http.StaticRequestSender
import app.room.contract.RoomController
import club.dratenia.mgvoice.core.media.ImageInfo
import app.chat.view.cancelIfActive
import app.chat.view.setGone
import app.chat.view.showView
import app.common.MapUtils
import eventbus.EventBus
import app.room.RoomEventListener
import app.room.admin.StealthChecker
import app.room.minigame.MiniGameHistory
import app.room.stat.RoomStatReporter
import app.room2.AtUserInsertTask
import storage.KeyValueStore
import toast.ToastUtil
import app.util3.buildUserKey
import app.util3.putPreferenceValue
import torririx.getActivityFromView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.RoomFreeGift
import club.dratenia.mgvoice.core.model.game.H5GameModel
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog
import club.dratenia.mgvoice.m_room.room.bgmusic.dialog.BgMusicBottomDialog
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5GameDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment
import club.dratenia.mgvoice.m_room.room.user_list.OnLineListDialogFragment
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView
import app.image.EventBus as MainThread

class RoomBottomPresenter(view: View) : BaseViewPresenter(view) {

    /**
     * Receives the mini game, gift, mic and red-packet clicks from the bar; while it is null those
     * clicks produce only their stat reports.
     */
    @JvmField var listener: RoomEventListener? = null
    /**
     * Must be set before onBind, which does nothing without it; the red-dot and welcome-message
     * methods also depend on it.
     */
    @JvmField var bottomView: RoomBottomView? = null
    /**
     * Holds the last menu built by createMoreOperateDialog; onMicOperate dismisses it if it is
     * still added before building a fresh one.
     */
    var moreOperateDialog: MoreOperateDialog? = null
    var bgMusicDialog: BgMusicBottomDialog? = null
    var luckyDrawDialog: LuckyDrawDialogFragment? = null
    var superWheelDialog: SuperWheelDialogFragment? = null
    var h5GameDialog: H5GameDialogFragment? = null
    var h5BaishunGameDialog: H5BAISHUNGameDialogFragment? = null
    var goldWheelDialog: GoldWheelDialogFragment? = null

    /**
     * Cancelled on detach through cancelIfActive; nothing in this class assigns it.
     */
    var refreshCallback: Disposable? = null

    /** Image picks and uploads started from the more-operate menu; cleared on detach. */
    val disposables = CompositeDisposable()
    /**
     * Created on the first mention click and reused by every later one.
     */
    var onlineListDialog: OnLineListDialogFragment? = null


    /**
     * The click listener is set only when an activity resolves from bottomView, but the layout
     * listener on the gift button is added either way, once per onBind call.
     */
    override fun onBind() {
        bottomView?.let { bv ->
            bv.getActivityFromView()?.let { bc ->
                bv.aboveInputView = roomActivity?.findViewById(R.id.above_input_container_id)
                // Each of the bar's slots carries the click of the button that RoomBottomView wires to it.
                bv.onOriginClickListener = object : RoomBottomView.OnOriginClickListener {
                    override fun onViewClick(view: View?) {
                        RoomStatReporter.reportClickInRoom("emoji",
                                bc.roomName, bc.roomId)
                    }

                    override fun onCloseExpression() {
                        RoomStatReporter.reportClickInRoom("inputBox",
                                bc.roomName, bc.roomId)
                    }

                    // The game stat is reported only when a room controller exists, but the click
                    // is forwarded to onMiniGameClick either way.
                    override fun onRedPacketClick() {
                        roomController?.let {
                            RoomStatReporter.reportClickInRoom("game",
                                    it.roomName, it.roomId)
                        }
                        listener?.onMiniGameClick()
                    }

                    // An earlier menu that is still attached is dismissed first, so only one is on
                    // screen; a new one is shown only when a room controller exists, while the
                    // stat is always reported.
                    override fun onMicOperate() {
                        moreOperateDialog?.let { dialog ->
                            if (dialog.isAdded) {
                                dialog.dismissAllowingStateLoss()
                            }
                        }
                        createMoreOperateDialog()?.show(fragment)
                        RoomStatReporter.reportClickInRoom("more",
                                bc.roomName, bc.roomId)
                    }

                    override fun onSendMessage() {
                        // The online list opens to pick whom to mention.
                        fragment?.let { host ->
                            if (onlineListDialog == null) {
                                // presenterKey is passed as the room id, and the user count starts
                                // at 0 for the dialog to fill in.
                                val roomId = presenterKey
                                onlineListDialog = OnLineListDialogFragment().apply {
                                    arguments = Bundle().apply {
                                        putInt("usersCount", 0)
                                        putString("room_id", roomId)
                                    }
                                }
                            }
                            // Every call shows the dialog under the onlineList tag, whether the
                            // instance is new or reused.
                            onlineListDialog?.show(host.supportFragmentManager, "onlineList")
                        }
                    }

                    override fun onUsersUpdated(text: String?, atList: List<User>?) {
                        // Stealth users get no stat, no toast and no title change.
                        if (!StealthChecker.isStealthUser(bottomView?.context)) {
                            // Without room info nothing is reported and the title is left alone.
                            val room = bc.roomInfo ?: return
                            EventBus.post("room_behavior", "send_text_success")
                            // The send stat fires before the tourist check below, so a blocked
                            // visitor is still counted; the at flag is Y when atList holds at
                            // least one user.
                            val hasAt = !atList.isNullOrEmpty()
                            val sourceName = roomActivity?.from
                            SalamStatManager.getInstance().statEvent("torririx_sendWord", HashMap<String, Any?>().apply {
                                put("torririx_roomId_var", room.id)
                                put("torririx_hostId_var", room.creator_id)
                                put("torririx_roomPos_var", sourceName ?: "unkown")
                                put("torririx_at_var", if (hasAt) "Y" else "N")
                            })
                            // A null userInRoom counts as not a visitor, so the text goes through.
                            if (!room.is_tourist_send_word && bc.userInRoom?.isVisitor == true) { //房间不允许游客发言，自己是游客
                                ToastUtil.show(R.string.room_tourist_cannot_send_text)
                                return
                            }
                            // Null text is set as an empty title.
                            bc.setTitle(text.orEmpty())
                        }
                    }

                    override fun onFreeGiftUpdated(isFreeGift: Boolean, currentFreeGift: RoomFreeGift?) {
                        listener?.onGiftClick(isFreeGift, currentFreeGift)
                    }

                    // Only mic 0 is reported, with presenterKey in the room-name slot and an empty
                    // id when there is no controller; every value is forwarded to onMicAction.
                    override fun onMenuItemSelected(mic: Int) {
                        if (mic == 0)
                            RoomStatReporter.reportClickInRoom("upMicBt", presenterKey, roomController?.roomId ?: "")
                        listener?.onMicAction(mic)
                    }

                    override fun onMoreOperatorClick() {
                        RoomStatReporter.reportClickInRoom("roomFirstPayBt", bc.roomName, bc.roomId)
                        // The recharge dialog gets RoomRechargeAction built on this presenter as
                        // its empty callback and is not kept in a field.
                        NewRechargeDiscountDialog().apply {
                            arguments = Bundle().apply { putString("from", "roomFirstPayBt") }
                            emptyCallback = RoomRechargeAction(this@RoomBottomPresenter)
                            show(fragment, "first_recharge_dialog")
                        }
                    }

                    override fun onFirstRechargeClick() {
                        // The click is forwarded before the dot check, whether or not the dot is
                        // showing.
                        listener?.onRedPacketClick()
                        // 红包红点可见时，记录已点击标识并隐藏红点
                        bottomView?.let { bv ->
                            if (bv.binding?.bottomRedPacketRedDot?.visibility == View.VISIBLE) {
                                KeyValueStore.getInstance("").putPreferenceValue(
                                        key = buildUserKey("key_red_packet_red_dot_flag"),
                                        value = true
                                )
                                bv.binding?.bottomRedPacketRedDot?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            bv.findViewById<View>(R.id.bottom_origin_gift_id)?.let {
                // Gift button layout changes are passed to RoomViewAlignListener together with
                // this presenter.
                it.addOnLayoutChangeListener(RoomViewAlignListener(this, it))
            }
        }
    }

    override fun onResume() {
    }

    override fun onAttach() {
        // Dialogs left over from an earlier attach are closed, with state loss allowed so this
        // also works after the host has saved its state.
        moreOperateDialog?.dismissAllowingStateLoss()
        luckyDrawDialog?.dismissAllowingStateLoss()
        superWheelDialog?.dismissAllowingStateLoss()
        bgMusicDialog?.dismissAllowingStateLoss()
        h5GameDialog?.dismissAllowingStateLoss()
        h5BaishunGameDialog?.dismissAllowingStateLoss()
    }

    override fun onDetach() {
        refreshCallback.cancelIfActive()
        // clear disposes pending uploads but keeps the container usable, so sendImage still works
        // after a later attach.
        disposables.clear()
    }

    override fun onRoomUpdated(data: FullRoomBean) {}

    fun sendWelcomeMessage(user: User, text: String?) {
        bottomView?.let {
            // A null or blank user name skips the insert; otherwise the task is posted through
            // MainThread with a 100 ms delay, and null text becomes empty.
            if (!user.name.isNullOrBlank()) {
                MainThread.postDelayed(AtUserInsertTask(it, user, text.orEmpty()), 100L)
            }
        }
    }

    /**
     * Returns null when there is no room controller; otherwise the new dialog is also stored in
     * moreOperateDialog before it is returned. Example: topic tabs of size 2 give showRoomTopic
     * true, and null tabs count as 0 and give false.
     */
    private fun createMoreOperateDialog(): MoreOperateDialog? {
        roomController?.let { rp ->
            return MoreOperateDialog().apply {
                arguments = Bundle().apply {
                    putString("room_id", rp.roomName)
                    putBoolean("isRoomOwen",
                            rp.owner?.id == UserCenterManager.getId())
                    putBoolean("isSpeakMute",
                            rp.getRoomConfig()?.isSpeakerMuted == true)
                    // The isOnMic flag carries the controller's isMuted result for the current
                    // user.
                    putBoolean("isOnMic",
                            rp.isMuted(UserCenterManager.getId()))
                    putBoolean("isFamilyOwner",
                            rp.getSecondAggregation()?.isFamilyOwner() == true)
                    putBoolean("showRoomTopic",
                            (rp.getSecondAggregation()?.topicAll?.tabs?.size ?: 0) > 0)
                    putBoolean("isManager",
                            rp.aggregation?.userInRoomInfo?.hasManagerRole() ?: false)
                    putBoolean("isSuperAdmin",
                            UserCenterManager.getUser()?.superAdminor ?: false)
                    putBoolean("isShowPKCreateEnter",
                            rp.getSecondAggregation()?.pkCreateInfo != null)
                    // The flag is true only when roomGameOpen equals 2; null game info gives
                    // false.
                    putBoolean("isLudoPlusOpen",
                            rp.aggregation?.playingGameInfo?.gameConfig?.roomGameOpen == 2)
                }
                // Gives the dialog the presenter and controller it calls back into.
                dialogRef = CallbackPresenterHolder(this@RoomBottomPresenter, rp)
            }.also { moreOperateDialog = it }
        }
        return null
    }

    fun showH5Game(model: H5GameModel) {
        // sourceType 3 opens the BAISHUN dialog, which also gets presenterKey as room_id; any
        // other value, or a null config, opens H5GameDialogFragment. Of the same kind, a visible
        // earlier dialog is dismissed, and a hidden one is simply replaced in the field.
        if (model.gameConfig?.sourceType == 3) {
            h5BaishunGameDialog?.takeIf { it.isVisible }?.dismiss()
            h5BaishunGameDialog = H5BAISHUNGameDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("h5GameModel", model)
                    putString("room_id", presenterKey)
                }
            }.also { dialog -> dialog.show(fragment) }
        } else {
            h5GameDialog?.takeIf { it.isVisible }?.dismiss()
            h5GameDialog = H5GameDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("h5GameModel", model)
                }
            }.also { dialog -> dialog.show(fragment) }
        }
    }

    fun showSuperWheel() {
        // The wheel opens only when the room activity and its owner are both known; the activity's
        // nickname fills room_id.
        roomActivity?.apply {
            roomState.owner?.also { owner ->
                superWheelDialog?.takeIf { it.isVisible }?.dismiss()
                superWheelDialog = SuperWheelDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("room_id", nickname)
                        putParcelable("room_owner", owner)
                    }
                }.also { dialog -> dialog.show(fragment) }
            }
        }
    }

    /** Uploads the picked image, then sends it to the room through ImageSendCallback. */
    fun sendImage(image: ImageInfo, presenter: RoomController) {
        // The request runs inside an Observable and its result is delivered on the main thread.
        // The subscription joins disposables so onDetach cancels it, and errors go to
        // onPickImageError.
        disposables.add(Observable.create<Any>(StaticRequestSender(image.url, image.width, image.height))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SwitchedConsumer(ImageSendCallback(this, presenter), 2), Consumer { onPickImageError(it) }))
    }

    /** A failed pick or upload: its message, or the upload failure text, is shown. */
    fun onPickImageError(error: Throwable) {
        ToastUtil.show(error.message ?: ResourceHelper.getString(R.string.user_info_image_upload_fail))
    }

    fun statClickImage(operateResult: String) {
        // Nothing is reported when no activity resolves from bottomView.
        bottomView?.getActivityFromView()?.let {
            val map = MapUtils.createMap("torririx_operateResult_var", operateResult)
            map["torririx_roomId_var"] = it.roomName
            // An empty room id is sent as -1, so "" becomes "-1"; a non-empty id is sent
            // unchanged.
            map["torririx_hostId_var"] = it.roomId.ifEmpty { "-1" }
            SalamStatManager.getInstance().statEvent("torririx_clickImageBt", map)
        }
    }

    fun updateMiniGameRedDot(gameType: Int) {
        // Returns early when the controller, game info, game list or bottom view is missing,
        // leaving the dot as it was.
        val gameInfo = roomController?.aggregation?.gameInfo ?: return
        gameInfo.gameList?.let { gameList ->
            bottomView?.let { bottomView ->
                val shouldShowRedDot = MiniGameHistory.shouldShowGameEntry(gameType, gameList)
                // 记录小游戏红点状态
                bottomView.clickState.ready = shouldShowRedDot
                bottomView.clickState.viewRef?.view?.let {
                    it.binding?.bottomOriginMiniGameRedDot?.apply {
                        // The dot shows when the history allows the entry or clicks are pending.
                        // Example: ready false with pending 1 still shows it, and ready false with
                        // pending 0 hides it.
                        if (shouldShowRedDot || bottomView.clickState.pending > 0) {
                            showView()
                        } else {
                            setGone()
                        }
                    }
                }
            }
        }
    }
}
