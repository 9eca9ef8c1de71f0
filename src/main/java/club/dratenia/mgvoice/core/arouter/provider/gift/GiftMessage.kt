/*
 * Wraps a GiftMessageBean and reads the sender, receivers, gift resource and send info from it for
 * gift display and logging. When a value is missing, the getters fall back to "", 0 or -1. Every
 * gift resource getter goes through getGiftResData, which picks the box resource whenever the bean
 * reports a valid gift box. Messages sort by lucky-gift multiple and take a priority based on the
 * sender. Only the bean goes into a Parcel.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import fenvavo.GiftCombo
import app.image.StringFormatter

@Keep
class GiftMessage(var giftMessageBean: GiftMessageBean? = null) : Comparable<GiftMessage>, Parcelable {

    var isBBanner = false
    /**
     * Priority set by setPriority; while it is null, getPriority works one out from the sender.
     */
    private var priority: Int? = null

    companion object {
        const val TAG_FLY = "gift.fly"
        const val TAG_IM = "gift.im"
        const val TAG_FREE = "gift.free"
        const val TAG_PANEL = "gift.panel"
        const val TAG_LUCKY = "gift.lucky"
        const val TAG_BOX = "gift.box"
        const val TAG_LARGE = "gift.large"
        const val TAG_MEDIUM = "gift.medium"
        const val TAG_SMALL = "gift.small"
        const val TAG_ALPHA = "gift.alpha"
        const val TAG_NOBLE = "gift.noble"
        /**
         * getPriority gives PRIORITY_VERY_HIGH to messages sent by the current user and
         * PRIORITY_NORMAL to all others.
         */
        const val PRIORITY_VERY_HIGH = 100
        const val PRIORITY_NORMAL = 10

        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftMessage> {
            override fun createFromParcel(parcel: Parcel): GiftMessage {
                // Reads back the single value that writeToParcel wrote, using GiftMessage's class
                // loader to resolve the bean class.
                return GiftMessage(parcel.readValue(GiftMessage::class.java.classLoader) as GiftMessageBean?)
            }

            override fun newArray(size: Int): Array<GiftMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns -1 for no gift resource, -2 for no sender, -3 for no receiver, else 1. The checks
     * run in that order, so the first missing part decides the code.
     */
    fun check(): Int {
        return when {
            getGiftResData() == null -> -1
            getUser() == null -> -2
            getReceiverUser() == null -> -3
            else -> 1
        }
    }

    /**
     * 日志打印-连击消息
     */
    fun comboLog(): String? {
        // Every argument comes from a fallback getter, so a message with a null bean still logs
        // with default values.
        return GiftCombo(getGiftId(), getGiftName(), getGiftAmount(), getGiftTotalCount(), getSendMsgId(), getSendComboSeq()).toString()
    }

    /**
     * 魔晶等级图标地址
     */
    fun getCrystalLvIconUrl(): String? {
        return giftMessageBean?.currentLvIcon
    }

    fun getFromUser(): User? {
        return giftMessageBean?.fromUser
    }

    fun getGameGlobalInfo(): GiftMessageBean.GameGlobalInfo? {
        return giftMessageBean?.gameGlobalInfo
    }

    fun getGiftAmount(): Int {
        val sendInfo = giftMessageBean?.sendInfo
        return if (giftMessageBean != null && sendInfo != null) sendInfo.giftAmount else 0
    }

    fun getGiftAnimType(): Int {
        return if (getGiftResData() != null) getGiftResData()?.getAnimType()
                ?: 0 else 0
    }

    fun getGiftId(): Long {
        return getGiftResData()?.id ?: -1
    }

    fun getGiftName(): String {
        return when {
            getGiftResData() == null -> ""
            getGiftResData()?.name == null -> ""
            else -> getGiftResData()?.name ?: ""
        }
    }

    fun getGiftRealPrice(): Long {
        return getGiftResData()?.getRealPrice() ?: 0
    }

    fun getGiftResData(): GiftResBean? {
        // A box message shows the box resource in place of the plain one, and every getter built
        // on this method follows that choice.
        return if (isBoxMessage()) giftMessageBean?.mBoxGiftResBean else giftMessageBean?.mGiftResBean
    }

    fun getGiftTotalCount(): Int {
        return giftMessageBean?.sendInfo?.totalCount ?: 0
    }

    fun getGiftUrl(): String {
        return getGiftResData()?.image ?: ""
    }

    fun getGiftVersion(): String? {
        // Returns "default" when there is no resource; otherwise it returns the resource's
        // version, which may itself be null.
        return if (getGiftResData() == null) "default" else getGiftResData()!!.version
    }

    fun getGiftype(): Int {
        return if (getGiftResData() != null) getGiftResData()!!.giftType else 0
    }

    fun getPriority(): Int? {
        // An explicit priority wins. Without one, a message from the current user gets 100 and any
        // other message gets 10.
        return if (priority != null) priority ?: 0 else if (isFromMe()) PRIORITY_VERY_HIGH else PRIORITY_NORMAL
    }

    fun getRcvUserId(): String {
        return if (getReceiverUser() == null) "" else getReceiverUser()?.id ?: ""
    }

    fun getRcvUserName(): String {
        return if (getReceiverUser() == null) "" else getReceiverUser()?.name ?: ""
    }

    fun getReceiverUser(): User? {
        val receiverUsers = getReceiverUsers()
        // Only the first receiver is used; a null or empty list gives null.
        return if (receiverUsers != null && !receiverUsers.isNullOrEmpty()) receiverUsers[0] else null
    }

    fun getReceiverUserId(): String? {
        val receiverUsers = getReceiverUsers()
        // Gives "" when the receiver list is null or empty, else the first receiver's id.
        return if (!receiverUsers.isNullOrEmpty()) receiverUsers!![0].id else ""
    }

    fun getReceiverUserName(): String? {
        val receiverUsers = getReceiverUsers()
        return if (receiverUsers == null || receiverUsers.isEmpty()) "" else receiverUsers[0].name
    }

    fun getReceiverUsers(): List<User>? {
        return giftMessageBean?.toUsers
    }

    fun getRedPacketAnimBean(): GiftMessageBean.RedPacketAnimBean? {
        return giftMessageBean?.redPacketAnimBean
    }

    /**
     * Gives "" when the bean or its sendInfo is missing, otherwise sendInfo.id.
     */
    fun getRoomId(): String? {
        return if (giftMessageBean?.sendInfo == null) {
            ""
        } else if (giftMessageBean == null) {
            null
        } else {
            giftMessageBean?.sendInfo?.id
        }
    }

    fun getRoomShowId(): String? {
        return if (giftMessageBean?.sendInfo == null) {
            ""
        } else if (giftMessageBean == null) {
            null
        } else {
            giftMessageBean?.sendInfo?.roomShowId
        }
    }

    fun getSendComboSeq(): String {
        val sendInfo = giftMessageBean?.sendInfo
        // "" when the bean, sendInfo or comboSeq is missing.
        return if (giftMessageBean == null || sendInfo == null) "" else sendInfo.comboSeq ?: ""
                ?: ""
    }

    fun getSendMsgId(): Long {
        val sendInfo = giftMessageBean?.sendInfo
        // 0 when the bean, sendInfo or msgOrderId is missing.
        return if (giftMessageBean == null || sendInfo == null) 0 else sendInfo.msgOrderId ?: 0
                ?: 0
    }

    fun getSendType(): Int {
        return if (giftMessageBean?.sendInfo == null) 0 else giftMessageBean?.sendInfo!!.sendType
    }

    fun getUser(): User? {
        return giftMessageBean?.fromUser
    }

    fun getUserAvatar(): String {
        return if (getUser() == null) "" else getUser()?.avatar ?: ""
    }

    fun getUserId(): String? {
        return if (getUser() == null) "" else getUser()?.id
    }

    fun getUserName(): String? {
        return if (getUser() == null) "" else getUser()!!.name
    }

    fun haveGameGlobalInfo(): Boolean {
        return giftMessageBean?.hasGameGlobalInfo() ?: false
    }

    fun isBlindBoxMessage(): Boolean {
        // Reads the plain gift resource directly, so isBoxMessage does not affect this check.
        return giftMessageBean?.mGiftResBean?.biz_type == 19
    }

    fun isBoxMessage(): Boolean {
        return if (giftMessageBean?.hasGiftBoxValid() == true) true else false
    }

    fun isCrystalTopBannerAnim(): Boolean {
        // Like isBlindBoxMessage, this reads the plain resource and not the box one.
        return giftMessageBean?.mGiftResBean?.giftType == 4
    }

    fun isFromMe(): Boolean {
        return UserCenterManager.isMe(getFromUser()?.id)
    }

    fun isGlobalRedPacket(): Boolean {
        return giftMessageBean?.redPacketAnimBean?.isGlobal ?: false
    }

    fun isLuckyGiftMessage(): Boolean {
        return if (giftMessageBean?.isLuckyGiftValid() == true) true else false
    }

    fun isRedPacketTopBannerAnim(): Boolean {
        return giftMessageBean?.redPacketAnimBean != null
    }

    /**
     * Tells whether this message matches an animation keyed by the given values. It needs a
     * sender, a gift id other than 0, and non-empty sender and first-receiver ids. Then the gift
     * id, sender, first receiver, send type and combo seq must all match. Example: gift 5 from "a"
     * to "b" with comboSeq "2", checked against comboSeq "1", gives false.
     */
    fun isSameGiftAnim(giftId: Long, senderId: String?, sendType: Int, receiverId: String?, comboSeq: String): Boolean {
        if (giftMessageBean?.fromUser == null) return false
        val id = getGiftId()
        val senderId_ = getUserId()
        val receiverId_ = getReceiverUserId()
        if (0L == id || TextUtils.isEmpty(senderId_) || TextUtils.isEmpty(receiverId_)) return false
        return id == giftId
                && StringFormatter.isEqual(senderId, senderId_)
                && TextUtils.equals(receiverId, receiverId_)
                && getSendType() == sendType
                && getSendComboSeq() == comboSeq
    }

    /**
     * Does nothing when the bean or sendInfo is null.
     */
    fun setGiftTotalCount(totalCount: Int) {
        giftMessageBean?.sendInfo?.totalCount = totalCount
    }

    fun setPriority(priority: Int?) {
        this.priority = priority
    }

    /**
     * 日志打印-礼物消息
     */
    fun statLog(): Map<String, Any>? {
        // LinkedHashMap keeps the keys in insertion order. s_uid and s_name come from
        // UserCenterManager, not from this message's sender.
        val logs = LinkedHashMap<String, Any>()
        logs["s_uid"] = UserCenterManager.getId()
        logs["s_name"] = UserCenterManager.getName()
        logs["rcv_uid"] = getRcvUserId()
        logs["rcv_name"] = getRcvUserName()
        logs["g_type"] = getGiftype()
        logs["g_id"] = getGiftId()
        logs["g_name"] = getGiftName()
        logs["g_count"] = getGiftAmount()
        return logs
    }

    override fun toString(): String {
        // A missing sender or receiver is joined into the text as "null".
        return if (giftMessageBean != null) (if (getUser() == null) null else getUser()!!.log()) + "送给" + (if (getReceiverUser() == null) null else getReceiverUser()!!.log()) + " " + giftMessageBean.toString() + " giftType=" + getGiftype() else super.toString()
    }

    override fun compareTo(other: GiftMessage): Int {
        // A missing bean or lucky gift counts as multiple 0. The result is the difference, so
        // multiples 5 and 2 compare as 3 and the 2 sorts first in ascending order.
        val luckyMultiple1 = if (giftMessageBean == null || giftMessageBean?.luckyGift == null) 0 else giftMessageBean?.luckyGift!!.multiple
        val luckyMultiple2 = if (other.giftMessageBean == null || other.giftMessageBean?.luckyGift == null) 0 else other.giftMessageBean?.luckyGift!!.multiple
        return luckyMultiple1 - luckyMultiple2
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the bean is written, so isBBanner and any priority set here are lost after a round
        // trip.
        parcel.writeValue(giftMessageBean)
    }
}
