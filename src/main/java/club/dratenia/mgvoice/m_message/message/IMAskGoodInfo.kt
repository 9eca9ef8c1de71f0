/*
 * Gson model passed 202 for IMData, carrying ask record, goods and SKU ids, multi-language
 * buttons, text and picture, plus resultBtn and result marked GsonExclude. Identity rests only on
 * askId, so two instances with the same ask record id are treated as equal.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.im.IMMultiLangButton
import club.dratenia.mgvoice.core.model.im.IMMultiLangImage
import club.dratenia.mgvoice.core.model.im.IMMultiLangText
import qsbk.app.chat.common.utils.gson.GsonExclude

@Keep
class IMAskGoodInfo: IMData(202) {

    @SerializedName("sku_id")
    var skuId: Int? = null

    @SerializedName("goods_id")
    var goodsId: Int? = null

    @SerializedName("ask_record_id")
    var askId: Int? = null

    @SerializedName("left_btn")
    var leftBtn: IMMultiLangButton? = null

    @SerializedName("right_btn")
    var rightBtn: IMMultiLangButton? = null


    @SerializedName("content")
    var content: IMMultiLangText? = null

    @SerializedName("pic")
    var pic: IMMultiLangImage? = null

    @SerializedName("goods_title")
    var goodsTitle: String? = null

    /** 价格 */
    @SerializedName("goods_price")
    var goodsPrice: String? = null

    @GsonExclude
    var resultBtn: IMMultiLangButton? = null

    @GsonExclude
    var result: String? = null

    companion object {
        const val REJECT = "reject"
        const val SEND = "send"

    }

    /**
     * Valid only when askId and goodsId are both positive and content reports itself valid; null
     * ids count as 0 and so fail.
     */
    fun isValid(): Boolean {
        if (askId?: 0 > 0) {
            if (goodsId?: 0 > 0) {
                if (content?.isValid() == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Compares askId alone, consistent with hashCode, so instances with equal askId are equal,
     * including when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMAskGoodInfo) return false

        if (askId != other.askId) return false

        return true
    }

    override fun hashCode(): Int {
        return askId?.hashCode() ?: 0
    }
}
