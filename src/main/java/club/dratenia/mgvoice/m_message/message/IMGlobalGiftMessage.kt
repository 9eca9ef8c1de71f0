/*
 * Wraps a gift payload in a business message created with code 1000. Every query reads fields of
 * data and returns false or null when data is absent. splitMessages turns one gift with several
 * receivers into one message per receiver. Each split message holds a payload made by
 * GiftMessageBean.copy, the same fromUser and a one-element toUsers list with a copy of that
 * receiver. It goes through canSplitMessage first, so any other send type, or a single receiver,
 * gives an empty list.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.blankj.utilcode.util.CollectionUtils
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class IMGlobalGiftMessage(
    var data: GiftMessageBean?
) : IMBaseBizMessage(1000) {

    companion object

    fun getReceiverUser(): User? {
        // Returns null when data or its toUsers list is null or empty.
        return getReceiverUsers()?.getOrNull(0)
    }

    /**
     * 只有发送类型为 2、3、4 且接收者多于一个时才可拆分
     */
    fun canSplitMessage(): Boolean {
        val sendInfo = data?.sendInfo ?: return false
        if (
            sendInfo.sendType == 2 ||
            sendInfo.sendType == 3 ||
            sendInfo.sendType == 4
        ) {
            return CollectionUtils.size(getReceiverUsers()) > 1
        }
        return false
    }

    fun getReceiverUsers() = data?.toUsers

    fun isBurstCrystalTopBanner(): Boolean {
        // True only for gift type 4. A missing data or resource gives false, since null never
        // equals 4.
        return data?.mGiftResBean?.giftType == 4
    }

    /**
     * 拆分后的大礼物数组
     */
    fun splitMessages(): List<IMGlobalGiftMessage> {
        if (!canSplitMessage() || getReceiverUsers().isNullOrEmpty()) {
            return emptyList()
        }
        val result = arrayListOf<IMGlobalGiftMessage>()
        // Each receiver produces one message, so three receivers give three messages, each listing
        // just its own user.
        getReceiverUsers()!!.forEach { user ->
            val giftImMessage = IMGlobalGiftMessage(null)
            data?.let { giftImMessage.data = GiftMessageBean.copy(it) }
            giftImMessage.data?.fromUser = data?.fromUser
            /**
             * copy user 信息
             */
            giftImMessage.data?.toUsers = arrayListOf(User.copyOf(user))
            result += giftImMessage
        }
        return result
    }

    fun isLuckyGiftMessage(): Boolean {
        return data?.isLuckyGiftValid ?: false
    }

    fun isBoxMessage(): Boolean {
        return data?.hasGiftBoxValid() ?: false
    }

    fun haveGameGlobalInfo(): Boolean {
        return data?.hasGameGlobalInfo() ?: false
    }

    override fun toString(): String {
        // When data is null, this prints the text "null" instead of throwing.
        return "${data.toString()}"
    }
}
