/*
 * Holds one product inquiry card read from JSON: record, SKU and goods ids, title, price,
 * multi-language content and picture, and two buttons, plus result and resultBtn, which are marked
 * with GsonExclude instead of SerializedName. Identity rests on askId alone, so equals and
 * hashCode treat two cards with the same askId as one entry in a set or map.
 */
package club.dratenia.mgvoice.core.model.im

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import qsbk.app.chat.common.utils.gson.GsonExclude

@Keep
class AskGoodInfo {
    @SerializedName("ask_record_id")
    var askId: Int? = null

    @SerializedName("sku_id")
    var skuId: Int? = null

    @SerializedName("goods_id")
    var goodsId: Int? = null

    @SerializedName("goods_title")
    var goodsTitle: String? = null

    @SerializedName("goods_price")
    var goodsPrice: String? = null

    @SerializedName("content")
    var content: IMMultiLangText? = null

    @SerializedName("pic")
    var pic: IMMultiLangImage? = null

    @SerializedName("left_btn")
    var leftBtn: IMMultiLangButton? = null

    @SerializedName("right_btn")
    var rightBtn: IMMultiLangButton? = null

    @GsonExclude
    var result: String? = null

    @GsonExclude
    var resultBtn: IMMultiLangButton? = null


    /**
     * True only when askId and goodsId are both positive and content has a non-empty translation;
     * a null id counts as 0 and fails.
     */
    fun isValid(): Boolean {
        return (askId ?: 0) > 0 && (goodsId ?: 0) > 0 && content?.isValid() == true
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AskGoodInfo) {
            return false
        }
        return askId == other.askId
    }

    override fun hashCode(): Int {
        return askId?.hashCode() ?: 0
    }

    companion object {
        val SEND = "send"
        val REJECT = "reject"
    }
}
