/*
 * Describes a gift-sending chat event that Gson maps from JSON: the gift, the sender, the
 * receivers and the send details. It builds a compact log text from them. toString joins a gift
 * part and a send-info part, and the users are not included.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.gift.SendInfo
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import com.google.gson.annotations.SerializedName

/**
 * 送礼
 * @param giftResBean 礼物
 * @param fromUser 送礼人
 * @param toUser 收礼人
 * @param sendInfo 赠送信息
 */
@Keep
data class IMChatGift(
        @SerializedName("gift")
        var giftResBean: GiftResBean?,

        @SerializedName("from_user")
        var fromUser: User?,

        @SerializedName("to_users")
        var toUser: List<User>?,

        @SerializedName("send_info")
        var sendInfo : SendInfo?
) : IMData(204) {

    /**
     * Returns null when there is no gift. Any null field of a gift that is present prints as
     * "null".
     */
    private fun getGiftLog(): String? {
        if (giftResBean != null) {
            val giftId = giftResBean?.id
            val giftType = giftResBean?.giftType
            val giftName = giftResBean?.name
            val giftImage = giftResBean?.image
            return buildString {
                append("[礼物]{")
                append("id=").append(giftId)
                append(", type=").append(giftType)
                append(", name=").append(giftName)
                append(", image=").append(giftImage)
                append("}")
            }
        }
        return null
    }

    /**
     * The StringBuilder appends a null gift log as the text "null", so a message without a gift
     * starts with "null". A missing sendInfo adds nothing.
     */
    override fun toString(): String {
        return buildString {
            append(getGiftLog())
            append(getSendInfoLog())
        }
    }

    /**
     * sendInfo is a mutable property that Kotlin cannot smart-cast, so it is read with !! after
     * the check. The method returns empty text when sendInfo is absent.
     */
    private fun getSendInfoLog(): String {
        if (sendInfo != null) {
            val sendId = sendInfo!!.id
            val giftCount = sendInfo!!.giftAmount
            val totalCount = sendInfo!!.totalCount
            return buildString {
                append("[SendInfo]{")
                append("id=").append(sendId)
                append(", giftCount=").append(giftCount)
                append(", totalCount=").append(totalCount)
                append("}")
            }
        }
        return ""
    }
}
