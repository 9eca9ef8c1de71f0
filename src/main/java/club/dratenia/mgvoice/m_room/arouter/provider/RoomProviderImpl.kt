/*
 * Implements the room provider that other modules reach through ARouter, linking them to the
 * current room, the voice channel, the floating mini room window and whatever activity is in
 * front. Most methods read CurrentRoom, FloatingWindowManager or ForegroundTracker at call time
 * and keep no fields of their own. State that lasts across calls lives in shared holders:
 * RoomStaticHolder.scope, ServiceHolder.provider and the gift pack view model store. Network calls
 * are launched fire-and-forget in GlobalScope. Gift pack and red packet notices are handed to the
 * GiftPackManager and GiftWareHouse queues.
 */
package club.dratenia.mgvoice.m_room.arouter.provider

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import app.chat.view.cancelActiveJob
import app.chat.view.isRtlLocale
import app.common.withHttpContext
import app.common.withHttpResultContext
import app.net.followMultiUserRequest
import app.net.followUser
import app.room.BlackListSyncCoroutine
import app.room.RoomStaticHolder
import app.room.api.CollectRoom
import app.room.ServiceHolder
import app.room.contract.CurrentRoom
import room.presenter.RoomAggregationPresenter
import app.nordanix.listeners.GiftPackManager
import app.nordanix.GiftPackStoreHolder
import app.nordanix.GiftPackSaveCoroutine
import app.nordanix.GiftPackSyncCoroutine
import app.nordanix.GiftPackViewModel
import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminUserOptionDialog
import club.dratenia.mgvoice.m_room.gift.widget.large.GiftWareHouse
import app.provider.ProviderHolder
import com.alibaba.android.arouter.launcher.ARouter
import app.image.EventBus
import eventbus.EventBus as AppEventBus
import app.floating.FloatingWindowManager
import app.lifecycle.ForegroundTracker
import app.common.context.AppContextHolder
import app.room.api.RetrofitClients
import room.pk.RoomPkInviteTask
import app.room.admin.StealthChecker
import io.reactivex.schedulers.Schedulers
import org.parceler.Parcels

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.gift.SendInfo
import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.GlobalRedPacketCreatedMsgBean
import club.dratenia.mgvoice.core.model.game.H5GameModel
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack
import club.dratenia.mgvoice.core.widget.FloatScreenContainerView
import club.dratenia.mgvoice.m_message.message.FloatSreenBean
import club.dratenia.mgvoice.m_message.message.IMActivityBean
import club.dratenia.mgvoice.m_room.room.RoomService
import club.dratenia.mgvoice.m_room.room.dialog.ActivityPartyDialog
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5GameDialogFragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.youme.voiceengine.api

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Registered under this ARouter path, so callers get the instance by path through the
 * IRoomProvider interface rather than by constructing it.
 */
@Route(path = "/room/room_provider")
class RoomProviderImpl : IRoomProvider {
    
    /**
     * Pieces that the URI builders below join by plain string concatenation, so each piece already
     * carries its own separator such as "&" or "=".
     */
    companion object {
        const val FROM_SHARE: String = "&from="
        const val ROOM_ID_KEY: String = "room_id="
        const val ROUTE_HOME: String = "/home/tab"
        const val TAB_NAME: String = "room"
        const val TAB_TYPE_RECOMMEND: String = "recommend"
        const val URI_ROOM_MIC: String = "&gift_id="
        const val URI_ROOM_WITH_LUCKDRAW: String = "&is_open_lucky_draw=1"
        const val URI_ROOM_WITHOUT_PARAM: String = "msalam:///room/room?"
    }

    override fun init(context: Context) {
    }

    /**
     * Resumes the voice channel only when the engine reports it is in the current room's channel;
     * otherwise the call does nothing.
     */
    override fun openRoomList() {
        if (api.isInChannel(CurrentRoom.getCurrentRoomId())) {
            api.resumeChannel()
        }
    }

    /**
     * Source type 3 gets the H5BAISHUN dialog, which also receives a room_id argument; every other
     * type, including a null gameConfig, gets the generic dialog. Both dialogs read the model
     * under the "h5GameModel" key.
     */
    override fun startH5Game(activity: FragmentActivity?, model: H5GameModel, dismissHandler: (() -> Unit)?) {
        val fragment: BaseDialogFragment
        if (model.gameConfig?.sourceType == 3) {
            fragment = H5BAISHUNGameDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("h5GameModel", model)
                    putString("room_id", "")
                }
            }
        } else {
            fragment = H5GameDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("h5GameModel", model)
                }
            }
        }
        // The caller's handler runs on every dismissal, and a null handler is skipped.
        fragment.setOnDismissListener {
            dismissHandler?.invoke()
        }
        fragment.show(activity, "H5GameDialog")
    }

    /**
     * Fire-and-forget: CollectRoom runs inside withHttpContext in GlobalScope, so it outlives any
     * screen and reports nothing back to the caller.
     */
    override fun setRoomId(roomId: String) {
        GlobalScope.launch {
            withHttpContext {
                CollectRoom(roomId)
            }
        }
    }

    /**
     * Keeps at most one blacklist sync started from here. The previous job is cancelled first, and
     * the new job is stored in the same slot so the next call can cancel it.
     */
    override fun dismissRoomDialogs() {
        RoomStaticHolder.scope?.apply {
            this.cancelActiveJob()
        }

        RoomStaticHolder.scope = GlobalScope.launch(Dispatchers.IO) {
            BlackListSyncCoroutine().invoke(this)
        }
    }

    override fun followUser(followParam: String) {
        GlobalScope.launch {
            app.net.followUser(followParam)
        }
    }

    /**
     * A null topic still launches the coroutine, but no request is sent.
     */
    override fun updateRoomExtras(topic: HashMap<String, MutableList<String>>?) {
        GlobalScope.launch {
            withHttpResultContext {
                topic?.let { followMultiUserRequest(it) }
            }
        }
    }

    override fun updateRoomInfo(
        reason: String,
        icon: String,
        showId: String?,
        private: String?,
        topic: MutableList<String>?,
        followNotice: MutableList<String>?
    ) {
        // Only acts when a show id is given and the foreground activity's simple class name is
        // exactly "RoomActivity". If the float container is missing from that layout, nothing is
        // shown.
        if (null != showId) {
            ForegroundTracker.getInstance().currentActivity?.let {
                if ("RoomActivity" == it::class.java.simpleName) {
                    it.findViewById<FloatScreenContainerView>(R.id.room_float_container)
                        ?.setContent(FloatSreenBean(reason, icon, showId, private, topic, followNotice))
                }
            }
        }
    }

    /**
     * Only a FragmentActivity can host the dialog. The show call is wrapped in a block posted
     * through EventBus instead of being run directly.
     */
    override fun inviteUser(user: User) {
        ForegroundTracker.getInstance().currentActivity?.let {
            if (it is FragmentActivity) {
                EventBus.post { SuperAdminUserOptionDialog.newInstance(null, null, user).show(it) }
            }
        }
    }

    /**
     * Posts a PK invite task that carries the foreground FragmentActivity. Nothing is posted when
     * no activity is in front or it is not a FragmentActivity.
     */
    override fun showRoomNotice(time: Int, roomShowId: String, roomId: String, name: String) {
        ForegroundTracker.getInstance().currentActivity?.let {
            if (it is FragmentActivity) {
                EventBus.post(RoomPkInviteTask(roomShowId, roomId, name, time, it))
            }
        }
    }

    /**
     * Returns true when any mic seat's user id equals uid. The return inside forEach leaves the
     * whole function because forEach is inline. A missing provider, or a page that is not a
     * RoomAggregationPresenter, gives null through the safe cast, so the result is false.
     */
    override fun isRoomBlocked(uid: String): Boolean {
        val holder = ServiceHolder.provider?.getPage(2) as? RoomAggregationPresenter
        holder?.aggregationInfo?.micInfo?.apply {
            forEach {
                if (uid == it.user?.id) return true
            }
        }

        return false
    }

    /**
     * When the mini room window is attached, this acts as a tap on it. Otherwise it navigates to
     * the home screen's room tab on the recommend page.
     */
    override fun exitRoom() {
        val manager = FloatingWindowManager.getInstance()
        if (manager != null && manager.isAttached) {
            manager.miniRoomView?.onSingleTap()
        } else {
            val build = ARouter.getInstance()
            build.build(ROUTE_HOME)
                .withString("tab", TAB_NAME)
                .withString("page", TAB_TYPE_RECOMMEND)
                .navigation()
        }
    }

    /**
     * The cast uses as, so a null value or one that is not a BaseRoomBean throws instead of
     * returning null.
     */
    override fun getCurrentRoom(): BaseRoomBean {
        return if (CurrentRoom.isRtlLocale()) {
            CurrentRoom.primaryFallback.value as BaseRoomBean
        } else {
            CurrentRoom.secondaryFallback.value as BaseRoomBean
        }
    }

    /**
     * The request is cold: nothing is sent until the Single is subscribed. The network work runs
     * on the io scheduler, and results and disposal happen on the main thread. singleOrError fails
     * when the source emits no item or more than one.
     */
    override fun getRoomConfig(): Single<*> {
        return RetrofitClients.getRoomApi().getRoom(getRoomId()).singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
    }

    override fun getRoomId(): String {
        return CurrentRoom.getCurrentRoomId()
    }

    /**
     * Mirrors openRoomList: pauses the channel only while the engine is in the current room's
     * channel.
     */
    override fun rejoinRoom() {
        if (api.isInChannel(CurrentRoom.getCurrentRoomId())) {
            api.pauseChannel()
        }
    }

    /**
     * Reads the room id from the attached mini room view, or returns an empty string when no mini
     * window is attached.
     */
    override fun getRoomTitle(): String {
        val instance = FloatingWindowManager.getInstance()
        return if (instance.isAttached) {
            instance.miniRoomView.roomId
        } else {
            ""
        }
    }

    override fun getRoomCode(): String {
        return CurrentRoom.getCurrentRoom().id.orEmpty()
    }

    /**
     * With noRoomId true, the gift id is appended after the room id. For room 42, gift 7 and
     * paramName "share", this gives the base followed by room_id=42&gift_id=7&from=share. With
     * noRoomId false, the result stops at room_id=42 before any from suffix. A null or blank
     * paramName never adds the from suffix.
     */
    override fun buildRoomShareUri(giftId: Long, paramName: String?, noRoomId: Boolean): Uri {
        if (noRoomId) {
            val uri = URI_ROOM_WITHOUT_PARAM + ROOM_ID_KEY + CurrentRoom.getCurrentRoom().id + URI_ROOM_MIC + giftId
            return Uri.parse(
                if (paramName.isNullOrBlank()) uri else uri.plus(FROM_SHARE + paramName)
            )
        } else {
            val uri = URI_ROOM_WITHOUT_PARAM + ROOM_ID_KEY + CurrentRoom.getCurrentRoom().id
            return Uri.parse(
                if (paramName.isNullOrBlank()) uri else uri.plus(FROM_SHARE + paramName)
            )
        }
    }

    override fun updateGiftPack(giftPack: LimitedTimeGiftPack) {
        GiftPackManager.enqueue(giftPack)
    }

    override fun canHandleMessage(msgObj: Any): Boolean {
        return StealthChecker.isStealthUser(msgObj)
    }

    /**
     * The store and factory come from GiftPackStoreHolder, so every call resolves the same
     * GiftPackViewModel instance and its shared packs list.
     */
    override fun showLimitedGiftPack(data: LimitedTimeGiftPack) {
        val viewModel = ViewModelProvider(
            GiftPackStoreHolder.store,
            GiftPackStoreHolder.factory,
            CreationExtras.Empty
        )[GiftPackViewModel::class.java]
        // The list is created on the first call and stored back on the view model, so later calls
        // add to that same list.
        val packs = viewModel.packs ?: ArrayList<LimitedTimeGiftPack>().also { viewModel.packs = it }
        // Each pack is tracked, saved and synced only once
        if (!packs.contains(data)) {
            packs.add(data)
            // Save and sync run as separate coroutines in the view model's scope, so neither waits
            // for the other. Both are cancelled when the view model is cleared.
            viewModel.viewModelScope.launch {
                GiftPackSaveCoroutine(data)
            }
            viewModel.viewModelScope.launch {
                GiftPackSyncCoroutine(data, viewModel)
            }
            // Setting value directly requires the main thread, so this method must be called
            // there.
            viewModel.packsLiveData.value = viewModel.packs
        }
        // Runs on every call, so a pack that is already tracked is still queued again.
        GiftPackManager.enqueue(data)
    }

    /**
     * Builds a global red packet animation message from the incoming notice, with an empty
     * GiftResBean. The avatar falls back to an empty value when the user or avatar is null. The
     * room id is copied into both the animation bean and the send info.
     */
    override fun showRedPacketNotice(msg: GlobalRedPacketCreatedMsgBean) {
        val giftMessageBean = GiftMessageBean()
        giftMessageBean.mGiftResBean = GiftResBean()
        giftMessageBean.redPacketAnimBean = GiftMessageBean.RedPacketAnimBean().apply {
            bagID = msg.bagId
            coin = msg.coin
            isGlobal = true
            roomID = msg.roomID
            fromUserAvatar = msg.user?.avatar ?: ""
        }
        giftMessageBean.sendInfo = SendInfo().apply {
            id = msg.roomID
            roomShowId = msg.roomShowID
        }

        GiftWareHouse.enqueue(GiftMessage(giftMessageBean))
    }

    /**
     * The bean is wrapped with Parceler under "activity_party", so the dialog must unwrap it with
     * the same key. run returns the bundle itself so it can be assigned.
     */
    override fun createActivityPartyDialog(activityBean: IMActivityBean): ActivityPartyDialog {
        return ActivityPartyDialog().apply {
            arguments = Bundle().run {
                putParcelable("activity_party", Parcels.wrap(activityBean))
                this
            }
        }
    }

    /**
     * When the mini window is attached, this stops RoomService directly and clears
     * ServiceHolder.provider. Any exception from stopService is caught and ignored, and the
     * provider is cleared either way. When no mini window is attached, the exit event string is
     * posted instead.
     */
    override fun closeRoomPage() {
        val manager = FloatingWindowManager.getInstance()
        if (manager != null && manager.isAttached) {
            AppContextHolder.getAppContext().let {
                try {
                    it.stopService(
                        Intent(
                            it,
                            RoomService::class.java
                        )
                    )
                } catch (e: Exception) {
                }

                ServiceHolder.provider = null
            }
        } else {
            AppEventBus.post("ovo_need_to_exit_room")
        }
    }

    /**
     * Always carries the lucky draw flag. For room 42 and paramName "share", this gives the base
     * followed by room_id=42&is_open_lucky_draw=1&from=share. The id comes from getCurrentRoomId
     * rather than the room bean.
     */
    override fun buildRoomUri(paramName: String?): Uri {
        val uri = URI_ROOM_WITHOUT_PARAM + ROOM_ID_KEY + CurrentRoom.getCurrentRoomId() + URI_ROOM_WITH_LUCKDRAW
        return Uri.parse(
            if (paramName.isNullOrBlank()) uri else uri.plus(FROM_SHARE + paramName)
        )
    }
}
