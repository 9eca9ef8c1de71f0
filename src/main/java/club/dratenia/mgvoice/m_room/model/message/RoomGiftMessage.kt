/*
 * Represents a gift sent in a room, built around a GiftMessageBean stored under the JSON key "c".
 * The accessors read through that bean and its sendInfo, gift resource and user parts, returning
 * 0, false or an empty string when a part is missing. splitMessages relies on canSplitMessage and
 * getReceiverUsers to turn one multi-receiver send into one local message per receiver. The
 * companion copies beans into GiftMessage objects, one or one per combo count, and
 * RoomGiftMessage$$Parcelable carries instances across a Parcel.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.text.TextUtils

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.gift2.GiftConfigManager
import app.gift2.resolveChannel

import com.blankj.utilcode.util.CollectionUtils
import app.image.StringFormatter

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

import java.io.Serializable
import java.util.Collections

import org.parceler.Parcel

@Parcel
@Keep
open class RoomGiftMessage : BaseRoomMessage, Cloneable, Serializable, IUserMessage {
    /**
     * Every gift, sender, receiver and sendInfo accessor reads through this bean, so a null here
     * makes them all return their defaults.
     */
    @SerializedName(value = "c")
    @JvmField
    var mGiftMessageBean: GiftMessageBean? = null

    // 是否为本地生成的消息（如拆分所得）
    @JvmField
    var isLocal = false

    constructor() : super() {
    }

    override fun getFromUser(): User? {
        return mGiftMessageBean?.fromUser
    }

    override fun setFromUser(fromUser: User?) {
        mGiftMessageBean?.fromUser = fromUser
    }

    /**
     * With three receivers this returns three messages. Each has isLocal true, a copied bean whose
     * toUsers holds one copied receiver, and the original messageId, messageType and
     * messageErrorInfo. onLineNumber, versionInfo, messageUserId and seq are not copied and keep
     * their defaults.
     */
    fun splitMessages(): List<RoomGiftMessage> {
        if (!canSplitMessage()) {
            return Collections.emptyList()
        }
        val roomGiftMessages: MutableList<RoomGiftMessage> = mutableListOf()
        getReceiverUsers()?.forEach { user ->
            val message = RoomGiftMessage()
            message.isLocal = true
            mGiftMessageBean?.let {
                message.mGiftMessageBean = GiftMessageBean.copy(it)
                // The copy's sender is set to the original's User object, so all split messages
                // share that sender instance.
                message.mGiftMessageBean?.fromUser = it.fromUser
            }
            message.messageId = messageId
            message.messageType = messageType
            message.messageErrorInfo = messageErrorInfo
            // Replacing toUsers with a one-element list makes getReceiverUser and the receiver id
            // and name getters return that single receiver.
            message.mGiftMessageBean?.let {
                val userList = mutableListOf<User>()
                userList.add(User.copyOf(user))
                message.mGiftMessageBean?.toUsers = userList
            }
            roomGiftMessages.add(message)
        }
        return roomGiftMessages
    }

    /**
     * True only for sendType 2, 3 or 4 with more than one receiver. For example, sendType 3 with
     * one receiver gives false, and so does sendType 1 with five receivers. A null bean or
     * sendInfo also gives false.
     */
    fun canSplitMessage(): Boolean {
        mGiftMessageBean?.let { it ->
            it.sendInfo?.let { sendInfo ->
                if (sendInfo.sendType == 2 || sendInfo.sendType == 4 || sendInfo.sendType == 3
                ) {
                    return CollectionUtils.size(getReceiverUsers()) > 1
                }
            }
        }
        return false
    }


    /**
     * 是否有Box礼物
     */
    fun isBoxMessage(): Boolean {
        return mGiftMessageBean?.hasGiftBoxValid() ?: false
    }

    /**
     * A non-empty image is passed through GiftConfigManager.translateGiftName; a missing gift or
     * an empty image gives "".
     */
    fun getGiftUrl(): String {
        return if (getGiftData() != null && !StringFormatter.isEmpty(getGiftData()!!.image)) {
            GiftConfigManager.translateGiftName(getGiftData()!!.image)
        } else ""
    }

    fun getGiftBoxUrl(): String {
        return if (getGiftBoxData() != null && !StringFormatter.isEmpty(getGiftBoxData()!!.image)) {
            GiftConfigManager.translateGiftName(getGiftBoxData()!!.image)
        } else ""
    }

    fun getGiftAnimType(): Int {
        return mGiftMessageBean?.mGiftResBean?.getAnimType() ?: 0
    }

    fun getGiftype(): Int {
        return mGiftMessageBean?.mGiftResBean?.giftType ?: 0
    }

    /**
     * Returns "" without gift data, but passes on the gift's own name, which may be null.
     */
    fun getGiftName(): String? {
        return if (getGiftData() == null) "" else getGiftData()!!.name
    }

    fun getGiftData(): GiftResBean? = mGiftMessageBean?.mGiftResBean

    // Box礼物信息
    fun getGiftBoxData(): GiftResBean? = mGiftMessageBean?.mBoxGiftResBean

    fun getGiftId(): Long {
        return getGiftData()?.id ?: 0
    }

    fun getGiftAmount(): Int {
        return mGiftMessageBean?.sendInfo?.giftAmount ?: 0
    }

    fun getGiftTotalCount(): Int {
        return mGiftMessageBean?.sendInfo?.totalCount ?: 0
    }

    fun isSendFromMe(): Boolean {
        // An empty sender id never counts as sent by the current user, even if the current id is
        // empty too.
        return !TextUtils.isEmpty(getUserId()) && TextUtils.equals(UserCenterManager.getId(), getUserId())
    }


    /**
     * The receiver getters look only at the first entry of toUsers; a null or empty list gives
     * null here and "" for the id and name.
     */
    fun getReceiverUser(): User? {
        if (!CollectionUtils.isEmpty(getReceiverUsers())) {
            return getReceiverUsers()!![0]
        }
        return null
    }

    fun getReceiverUserId(): String? {
        return if (!CollectionUtils.isEmpty(getReceiverUsers())) {
            getReceiverUsers()!![0].id
        } else ""
    }

    fun getReceiverUserName(): String? {
        return if (!CollectionUtils.isEmpty(getReceiverUsers()))
            getReceiverUsers()!![0].name else ""
    }

    fun getReceiverUsers(): MutableList<User>? {
        return mGiftMessageBean?.toUsers
    }

    fun getUser(): User? {
        return mGiftMessageBean?.fromUser
    }

    fun getUserId(): String? {
        return if (getUser() == null) "" else getUser()!!.id
    }

    fun getUserName(): String? {
        return if (getUser() == null) "" else getUser()!!.name
    }

    fun getUserAvatar(): String? {
        return if (getUser() == null) "" else getUser()!!.avatar
    }

    fun getSendType(): Int {
        return mGiftMessageBean?.sendInfo?.sendType ?: 0
    }

    fun getRoomId(): String? {
        val sendInfo = mGiftMessageBean?.sendInfo
        return if (sendInfo != null) sendInfo.id else ""
    }

    /**
     * Returns "" when either sendInfo or its comboSeq is null.
     */
    fun getSendComboSeq(): String? {
        val messageBean = mGiftMessageBean
        if (messageBean?.sendInfo != null && messageBean.sendInfo?.comboSeq != null) {
            return messageBean.sendInfo?.comboSeq
        }
        return ""
    }

    fun getGiftSeqId(): String? {
        val sendInfo = mGiftMessageBean?.sendInfo
        return if (sendInfo != null) sendInfo.seqId else ""
    }

    fun isLuckyGiftMessage(): Boolean {
        return mGiftMessageBean?.mGiftResBean?.isLuckyGift() ?: false
    }

    /**
     * Both the multiple and the coin must be positive; the V2 check applies the same rule to the
     * totals.
     */
    fun hasLuckyGiftInfo(): Boolean {
        val luckyGiftInfo = mGiftMessageBean?.luckyGift
        return (luckyGiftInfo != null
                && luckyGiftInfo.multiple > 0
                && luckyGiftInfo.coin > 0)
    }

    fun hasLuckyGiftInfoV2(): Boolean {
        val luckyGiftV2 = mGiftMessageBean?.luckyGiftV2
        return (luckyGiftV2 != null
                && luckyGiftV2.multipleTotal > 0
                && luckyGiftV2.coinTotal > 0)
    }

    fun isLuckyGiftValid(): Boolean {
        return mGiftMessageBean?.isLuckyGiftValid() ?: false
    }

    fun isSvgaAnim(): Boolean {
        return getGiftData()?.isSVGAType() ?: false
    }

    fun setGiftCount(count: Int) {
        mGiftMessageBean?.sendInfo?.totalCount = count
    }

    // 是否为盲盒礼物
    fun isBlindBoxMessage() : Boolean {
        // Only a biz_type of exactly 19 counts; a missing bean or gift gives false.
        return mGiftMessageBean?.mGiftResBean?.biz_type == 19
    }

    /**
     * 连击日志
     */
    fun comboLog(): String {
        // With comboSeq "a", gift 5 named Rose, amount 1 and total 10, the result is
        // "[[comboSeq=a,giftId=5(Rose),单次送礼数量=1,连击总数量=10]]".
        val info = "[comboSeq=${getSendComboSeq()},giftId=${getGiftId()}(${getGiftName()})," +
                "单次送礼数量=${getGiftAmount()},连击总数量=${getGiftTotalCount()}]"
        return "[$info]"
    }

    /**
     * 统计事件
     */
    fun statLog(): Map<String, Any?> {
        // The sender keys come from UserCenterManager, the current user, not from this message's
        // fromUser. The receiver keys come from the first receiver.
        return HashMap<String, Any?>().apply {
            put("s_uid", UserCenterManager.getId())
            put("s_name", UserCenterManager.getName())
            put("rcv_uid", getReceiverUserId())
            put("rcv_name", getReceiverUserName())
            put("g_type", getGiftype())
            put("g_id", getGiftId())
            put("g_name", getGiftName())
            put("g_count", getGiftTotalCount())
        }
    }

    override fun toString(): String {
        return StringBuilder().append("礼物[").append(getGiftData() ?: "null").append(",")
            .append(getGiftAnimType())
            .append("]，").append("收礼人[id:" + getReceiverUsers() + "，name:" + getReceiverUserName() + "]，")
            .append("送礼人[").append(getUser() ?: "null").append("]，")
            .append("礼物数量[" + getGiftTotalCount() + "]，").toString()
    }

    /**
     * Delegates to super.clone and throws CloneNotSupportedException if the result is not a
     * RoomGiftMessage.
     */
    public override fun clone(): RoomGiftMessage {
        val retVal = super.clone()
        if (retVal is RoomGiftMessage) {
            return retVal
        }
        throw CloneNotSupportedException()
    }

    /**
     * Returns false when the bean or its sender is missing, when the passed giftId is 0, or when
     * this message's sender or receiver id is empty. Otherwise the gift id, sender id, first
     * receiver id and send type must all match.
     */
    fun isSameGift(
        giftId: Long,
        userId: String?,
        sendType: Int,
        receiverUserId: String?
    ): Boolean {
        if (null == mGiftMessageBean || null == mGiftMessageBean?.fromUser) {
            return false
        }
        val id = giftId
        val uid = getUserId()
        val rid = getReceiverUserId()
        if (id == 0L || TextUtils.isEmpty(uid) || TextUtils.isEmpty(rid)) {
            return false
        }
        return id == getGiftId()
                    && StringFormatter.isEqual(userId, uid)
                && TextUtils.equals(receiverUserId, rid) == true
                && getSendType() == sendType
    }

    /**
     * Returns 0 when there is no sendInfo.
     */
    fun getSendMsgOrderId(): Long? {
        val sendInfo = mGiftMessageBean?.sendInfo
        return if (sendInfo != null) sendInfo.msgOrderId else 0L
    }

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun convertToGiftData(message: RoomGiftMessage): GiftMessage {
            return convertToGiftData(message.mGiftMessageBean)
        }

        @JvmStatic
        @Suppress("unused")
        fun splitGiftMessage(
            giftMsg: RoomGiftMessage,
            startIndex: Int,
            comboCount: Int
        ): List<GiftMessage> {
            // The range is inclusive. Start 3 and comboCount 5 give three messages with totals 3,
            // 4 and 5; a start above comboCount gives an empty list. Each entry gets its own bean
            // copy.
            val giftMessages = ArrayList<GiftMessage>()
            for (i in startIndex..comboCount) {
                val giftMessage = convertToGiftData(giftMsg.mGiftMessageBean)
                giftMessage.setGiftTotalCount(i)
                giftMessages.add(giftMessage)
            }
            return giftMessages
        }

        @JvmStatic
        fun convertToGiftData(giftMessageBean: GiftMessageBean?): GiftMessage {
            val giftMessage = GiftMessage()
            giftMessage.giftMessageBean = GiftMessageBean.copy(giftMessageBean)
            return giftMessage
        }
    }
}
