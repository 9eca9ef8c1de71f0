/*
 * Bridges the room contract to the bound room service. Most getters fetch a page object by number
 * from ServiceHolder.provider, cast it to the expected presenter or view model, and read one
 * field. When the provider is unset or the page has another type, they fall back to null, false,
 * 1, -1 or an empty value. serviceConnection fills the provider when the service binds, and
 * showFragment tears it down. Local state holds the picked gifts per key, a set of user ids, and
 * the seat list, whose setter pushes the occupied seats to micListData.
 */
package app.room

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.common.context.JsonUtils
import app.room.contract.RoomView
import app.room.contract.RoomPagerHost
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.RoomShareInfoBean
import club.dratenia.mgvoice.core.model.game.H5GameModel
import club.dratenia.mgvoice.gift.net.GiftSendParam
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo
import club.dratenia.mgvoice.m_room.model.RoomMicBean
import club.dratenia.mgvoice.m_room.model.RoomSecondAggregationInfo
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.model.message.RoomAnnounceMessage
import club.dratenia.mgvoice.m_room.room.RoomService
import club.dratenia.mgvoice.m_room.websocket.BackData
import torririx.AckReporter
import room.presenter.ChatMessageHandler
import room.presenter.RoomAggregationPresenter
import room.presenter.RoomMemberListViewModel

class RoomController : app.room.contract.RoomController {

    /**
     * This class forwards the listener to the host only in onServiceConnected, so assign it before
     * the service binds.
     */
    var listener: RoomView? = null

    /**
     * The gift picked in each gift panel category: category id -> (position, gift).
     */
    private val selectedGifts = HashMap<Int, Pair<Int, GiftResBean>>()

    /**
     * Returns the pair stored by onGiftReceived for this key, or null after a null gift or
     * setSeatIndex removed that key.
     */
    override fun getGiftMap(giftKey: Int): Pair<Int, GiftResBean>? = selectedGifts[giftKey]

    override fun isInBlacklist(uid: String): Boolean {
        return mutedUserIds.contains(uid)
    }

    override fun getOwner(): User? {
        return getAggregation()?.creatorInfo
    }

    override fun isHost(): Boolean {
        return ServiceHolder.provider?.isHost() ?: false
    }

    /**
     * Clears the member cache only when page 4 is a RoomMemberListViewModel; otherwise nothing
     * happens.
     */
    override fun refresh() {
        (ServiceHolder.provider?.getPage(4) as? RoomMemberListViewModel)
            ?.memberCache?.clear()
    }

    override fun isRoomLocked(): Boolean {
        return getRoomConfig()?.let { it.aggregationInfo?.hasOpenMic() } ?: false
    }

    override fun getShareInfo(): RoomShareInfoBean? {
        return ServiceHolder.provider?.getPage(2).let {
            if (it is RoomAggregationPresenter) {
                it.roomShareInfo
            } else null
        }
    }

    override fun isMicLocked(): Boolean {
        return getAggregation()?.userInRoomInfo?.hasManagerRole() ?: false
    }

    override fun updateMembers(allRealOnlineUserIds: List<User>) {
        (ServiceHolder.provider?.getPage(4) as? RoomMemberListViewModel)
            ?.pendingMembers = allRealOnlineUserIds
    }

    override fun onUserJoined(user: User?) {
        ServiceHolder.provider?.getPage(4)
    }

    override fun addMembers(roomOnlineUsers: List<User>) {
        (ServiceHolder.provider?.getPage(4) as? RoomMemberListViewModel)
            ?.memberList = roomOnlineUsers
    }

    /**
     * True only when uid equals the owner's id; with no aggregation loaded the owner is null, so
     * the result is false.
     */
    override fun isBlocked(uid: String): Boolean {
        return getOwner()?.id == uid
    }

    override fun getRoomInfo(): FullRoomBean? {
        return getAggregation()?.roomInfo
    }

    override fun setNotice(uid: String) {
        mutedUserIds.remove(uid)
    }

    /**
     * A null gift clears the key; otherwise the count and gift replace any earlier pair, e.g.
     * onGiftReceived(3, 7, g) makes getGiftMap(7) return (3, g).
     */
    override fun onGiftReceived(count: Int, giftKey: Int, bean: GiftResBean?) {
        if (bean == null) {
            selectedGifts.remove(giftKey)
        } else {
            selectedGifts[giftKey] = Pair(count, bean)
        }
    }

    /**
     * Ack tracking needs a tracker, a non-empty message and AckReporter.flushEnabled. If the
     * message does not parse as BackData, tracking is skipped. The provider's setTitle runs in
     * every case.
     */
    override fun setTitle(message: String) {
        val ack = getRoomConfig()?.getAckTracker()
        if (ack != null && !TextUtils.isEmpty(message)) {
            if (AckReporter.flushEnabled && !TextUtils.isEmpty(message)) {
                val back =
                    JsonUtils.fromJson(BackData::class.java, message)
                if (back != null)
                    ack.trackAck(back.s)
            }
        }
        ServiceHolder.provider?.setTitle(message)
    }

    override fun onGiftSent(giftId: Int, giftCount: Int, receiverId: String) {
        ServiceHolder.provider?.onGiftSent(giftId, giftCount, receiverId)
    }

    /**
     * Yields page 2 only when it is a RoomAggregationPresenter; most room getters go through here,
     * so they return defaults until the service has bound.
     */
    override fun getRoomConfig() =
        ServiceHolder.provider?.getPage(2).let {
            if (it is RoomAggregationPresenter) {
                it
            } else null
        }

    /**
     * True when uid occupies a seat in micBeans, not in the aggregation's mic list.
     */
    override fun isMuted(uid: String): Boolean {
        return getFollowers().any { it.user?.id == uid }
    }

    override fun onAnnounce(message: RoomAnnounceMessage) {
        ServiceHolder.provider?.onAnnounce(message)
    }

    /**
     * Each step has its own try, so a failed unbind (for example, a connection never bound) still
     * lets the service stop and the provider be cleared.
     */
    override fun showFragment(context: FragmentActivity) {
        try {
            context.unbindService(serviceConnection)
        } catch (e: Exception) {
        }
        try {
            context.stopService(Intent(context, RoomService::class.java))
        } catch (e: Exception) {
        }
        try {
            ServiceHolder.provider = null
        } catch (e: Exception) {
        }
    }

    override fun getUserInRoom(): UserInRoomInfo? {
        return getAggregation()?.userInRoomInfo
    }

    companion object {
        /**
         * Matches RoomService by class name against the running services ActivityManager reports;
         * a null list or any exception gives false.
         */
        fun isRoomServiceRunning(): Boolean {
            val serviceName: String = RoomService::class.java.name
            try {
                val activityManager =
                    com.blankj.utilcode.util.Utils.getApp()
                        .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val processes = activityManager.getRunningServices(Int.MAX_VALUE)
                    ?: return false
                for (i in processes) {
                    if (serviceName == i.service.className) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }
            return false
        }
    }

    /**
     * Reads pendingMembers, which updateMembers writes; the memberList set by addMembers is a
     * separate field.
     */
    override fun getOnlineUsers(): List<User> {
        return (ServiceHolder.provider?.getPage(4) as? RoomMemberListViewModel)
            ?.pendingMembers ?: emptyList()
    }

    override fun isFull(): Boolean {
        return getRoomConfig()?.aggregationInfo?.isCanSendGiftSelf ?: false
    }

    /**
     * Holds the reordered occupied seats built by the micBeans setter; getLiveState returns this
     * same instance.
     */
    val micListData = MutableLiveData<List<RoomMicBean>>()

    override fun canSendGift(param: GiftSendParam): Boolean {
        return ServiceHolder.provider?.canSendGift(param) ?: false
    }

    var micBeans: ArrayList<RoomMicBean> = arrayListOf()
        set(value) {
            field = value
            // 房主要放在首位
            val target = arrayListOf<RoomMicBean>()
            // The owner's seat goes to index 0, other occupied seats keep their order, and empty
            // seats are dropped: [A(u1), empty, B(owner)] becomes [B, A]. The field itself keeps
            // the raw list.
            field.forEach {
                when {
                    it.user != null && it.user?.id == getOwner()?.id -> {
                        target.add(0, it)
                    }
                    it.user != null -> {
                        target.add(it)
                    }
                    else -> {
                    }
                }
            }
            // LiveData.setValue must run on the main thread, so setMicSeats has to be called
            // there.
            micListData.setValue(target)
        }

    override fun getSecondAggregation(): RoomSecondAggregationInfo? {
        return getRoomConfig()?.secondAggregationInfo
    }

    /**
     * A binder that is not a RoomPagerHost leaves the provider null and skips setView.
     */
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, binder: IBinder) {
            val host = binder as? RoomPagerHost<*>
            ServiceHolder.provider = host
            host?.setView(listener)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // After a disconnect, every provider-based getter returns its default until the next
            // connection.
            ServiceHolder.provider = null
        }
    }

    override fun setSeatIndex(seatIndex: Int) {
        selectedGifts.remove(seatIndex)
    }

    override fun getMode(): Int = (ServiceHolder.provider?.getPage(4) as? RoomMemberListViewModel)
            ?.pageNo ?: 1

    override fun setMode(value: Int) {
        (ServiceHolder.provider?.getPage(4) as? RoomMemberListViewModel)
            ?.pageNo = value
    }

    /**
     * Occupied seats minus the current user's, e.g. seats of u1 and u2 with u2 signed in give
     * [u1]; getFollowers builds a fresh list on each call.
     */
    override fun getRecentUsers(): ArrayList<RoomMicBean> {
        return if (getFollowers().isEmpty()) getFollowers() else {
            ArrayList(getFollowers().filterNot { it.user?.id == UserCenterManager.getId() })
        }
    }

    /**
     * Ids added by setPassword, removed by setNotice and checked by isInBlacklist; as a set,
     * adding an id twice keeps one entry.
     */
    val mutedUserIds = hashSetOf<String>()
    override fun getFollowers(): ArrayList<RoomMicBean> = micBeans.filter {
            it.user != null
        }.toCollection(arrayListOf())

    override fun setPassword(uid: String) {
        mutedUserIds.add(uid)
    }

    override fun getAggregation(): RoomAggregationInfo? {
        return getRoomConfig()?.aggregationInfo
    }

    /**
     * Returns the index of the first seat that has no user and is not locked, e.g. [occupied,
     * locked empty, free] gives 2; returns -1 when none qualifies or no mic list is loaded.
     */
    override fun getCurrentPage(): Int {
        // 第一个没有上麦用户的麦位
        getMicList()?.forEachIndexed { index, roomMicBean ->
            if (roomMicBean.user == null && !roomMicBean.is_locked) return index
        }

        return -1
    }

    /**
     * Returns the room info's creator_id, or an empty string when no room info is loaded.
     */
    override fun getRoomId(): String {
        return getRoomInfo()?.creator_id ?: ""
    }

    override fun getRoomName(): String {
        return getRoomConfig()?.getRoomId() ?: ""
    }

    override fun setMicSeats(seats: ArrayList<RoomMicBean>) {
        micBeans = seats
    }

    /**
     * Comes from the aggregation and is independent of the micBeans set by setMicSeats.
     */
    override fun getMicList(): List<RoomMicBean>? {
        return getRoomConfig()?.aggregationInfo?.micInfo
    }

    override fun getLiveState(): MutableLiveData<List<RoomMicBean>> {
        return micListData
    }

    override fun getGiftSendServer(): ChatMessageHandler? {
        return (ServiceHolder.provider?.getPage(3) as? ChatMessageHandler)
    }

    override fun getGameModel(): H5GameModel? {
        return getRoomConfig()?.aggregationInfo?.playingGameInfo
    }
}
