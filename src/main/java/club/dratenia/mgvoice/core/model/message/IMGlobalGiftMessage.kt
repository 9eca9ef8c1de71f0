/*
 * Wraps a gift payload as a business message of kind 1000, exposing its receivers and whether it
 * is a box or lucky gift. A gift sent to several receivers can be split into one message per
 * receiver, each holding its own copy of the payload. The companion turns a message or bare
 * payload into GiftMessage objects, and can make one object per total count in a range.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep
import com.blankj.utilcode.util.CollectionUtils
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class IMGlobalGiftMessage(var data: GiftMessageBean?) : IMBaseBizMessage(1000) {

    /**
     * Read through to data.toUsers on each access, so it follows later changes to data; null when
     * data is null.
     */
    val receiverUsers: List<User>? get() = data?.toUsers

    /**
     * First receiver, or null when the list is null or empty.
     */
    val receiverUser: User? get() = receiverUsers?.getOrNull(0)

    /**
     * Comparing with true makes a null payload count as false rather than null.
     */
    fun isBoxMessage() = data?.hasGiftBoxValid() == true
    fun isLuckyGiftMessage() = data?.isLuckyGiftValid() == true

    // Only send types 2, 3 and 4 with more than one receiver can be split
    fun canSplitMessage(): Boolean {
        return data?.sendInfo != null
                && (data?.sendInfo?.sendType == 2
                || data?.sendInfo?.sendType == 3
                || data?.sendInfo?.sendType == 4)
                && CollectionUtils.size(receiverUsers) > 1
    }

    /**
     * Returns an empty list unless canSplitMessage passes; otherwise one message per receiver, so
     * three receivers give three messages, each with a copied payload whose toUsers holds only a
     * copy of that receiver.
     */
    fun splitMessages(): List<IMGlobalGiftMessage> {
        if (!canSplitMessage()) {
            return listOf()
        }
        if (receiverUsers.isNullOrEmpty()) {
            return listOf()
        }
        val results: MutableList<IMGlobalGiftMessage> = mutableListOf()
        receiverUsers?.forEach { user ->
            val value = IMGlobalGiftMessage(null)
            value.data = data?.let {
                // The copy's fromUser is set to the original payload's fromUser reference, so
                // every split message points at the same sender object.
                GiftMessageBean.copy(it)?.apply {
                    this.fromUser = data?.fromUser
                }
            }
            // If copying gave null, the message is still added with null data, so the result size
            // always equals the receiver count.
            if (value.data != null) {
                val receivers = mutableListOf<User>()
                receivers.add(User.copyOf(user))
                value.data?.toUsers = receivers
            }
            results.add(value)
        }
        return results
    }

    override fun toString(): String {
        return "$data"
    }

    companion object {
        /**
         * Inclusive range: fromCount 3 and toCount 5 give three messages with total counts 3, 4
         * and 5, each built from a separate copy; fromCount above toCount gives an empty list.
         */
        fun splitGiftMessage(message: IMGlobalGiftMessage, fromCount: Int, toCount: Int): List<GiftMessage> =
            mutableListOf<GiftMessage>().apply {
                for (i in fromCount..toCount) {
                    convertToGiftData(message.data).apply {
                        setGiftTotalCount(i)
                        add(this)
                    }
                }
            }

        fun convertToGiftData(message: IMGlobalGiftMessage): GiftMessage = convertToGiftData(message.data)

        /**
         * The payload, possibly null, is copied before wrapping, so changes made through the
         * GiftMessage do not reach the message's own bean.
         */
        fun convertToGiftData(giftMessageBean: GiftMessageBean?): GiftMessage = GiftMessage(GiftMessageBean.copy(giftMessageBean))
    }
}
