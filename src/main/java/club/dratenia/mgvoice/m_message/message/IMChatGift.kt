/*
 * Gift payload of a chat message, built by Gson from the gift, from_user, to_users and send_info
 * fields and passed 204 as its IMData code. toString joins a gift summary and a send-info summary
 * for logging. Equality and hashing cover all four fields.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.gift.SendInfo
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class IMChatGift(
    @SerializedName("gift") var giftResBean: GiftResBean?,
    @SerializedName("from_user") var fromUser: User?,
    @SerializedName("to_users") var toUser: List<User>?,
    @SerializedName("send_info") var sendInfo: SendInfo?,
) : IMData(204) {

    /**
     * Returns null when the gift or its id is missing. Type, name and image still print as "null"
     * when only they are absent.
     */
    private fun getGiftLog() : String? {
        val id = giftResBean?.id ?: return null
        val type = giftResBean?.giftType
        val name = giftResBean?.name
        val image = giftResBean?.image
        return StringBuilder()
            .append("[礼物]")
            .append("{")
            .append("id=")
            .append(id)
            .append(", type=")
            .append(type)
            .append(", name=")
            .append(name)
            .append(", image=")
            .append(image)
            .append("}")
            .toString()
    }

    /**
     * Returns an empty string when sendInfo is null, so toString then carries only the gift part.
     */
    private fun getSendInfoLog(): String {
        if (sendInfo == null) return ""
        val id = sendInfo!!.id
        val giftCount = sendInfo!!.giftAmount
        val totalCount = sendInfo!!.totalCount
        return StringBuilder()
            .append("[SendInfo]")
            .append("{")
            .append("id=")
            .append(id)
            .append(", giftCount=")
            .append(giftCount)
            .append(", totalCount=")
            .append(totalCount)
            .append("}")
            .toString()
    }

    override fun toString(): String {
        // getGiftLog may return null, and Kotlin's String?.plus turns that into the text "null". A
        // gift with neither gift id nor sendInfo therefore prints exactly "null".
        return getGiftLog().plus(getSendInfoLog())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMChatGift) return false

        if (giftResBean != other.giftResBean) return false
        if (fromUser != other.fromUser) return false
        if (toUser != other.toUser) return false
        if (sendInfo != other.sendInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares with the 31 multiplier, and counts
        // each null field as 0.
        var result = giftResBean?.hashCode() ?: 0
        result = 31 * result + (fromUser?.hashCode() ?: 0)
        result = 31 * result + (toUser?.hashCode() ?: 0)
        result = 31 * result + (sendInfo?.hashCode() ?: 0)
        return result
    }
}
