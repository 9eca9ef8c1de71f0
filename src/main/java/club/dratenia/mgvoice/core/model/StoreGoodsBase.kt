/*
 * A Parcelize and Gson model of one goods SKU. goods_id also accepts the key "id". It keeps the
 * raw price string and the duration in seconds, and derives a millisecond duration, a parsed price
 * and a bean-or-coin flag from them.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 商品基类
 * @property goodsId Int 商品id
 * @property goodsSkuId Int 规格id
 * @property duration Long 持续时间（秒）
 */
@Parcelize
@Keep
data class StoreGoodsBase(
    @SerializedName(value = "goods_id", alternate = ["id"]) var goodsId: Int = 0,
    @SerializedName(value = "sku_id") var goodsSkuId: Int = 0,
    var price: String = "",
    var duration: Long = 0,
    @SerializedName(value = "use_type") var useType: Int = USE_TYPE_COIN,
) : Parcelable {

    val durationTimemillis: Long
        get() {
            // Converts seconds to milliseconds, so 86400 becomes 86,400,000.
            return duration * 1000L
        }


    val priceDouble: Double
        get() {
            // A price that does not parse, such as "" or "abc", becomes 0.0. priceInt then
            // truncates, so "9.9" gives 9.
            return price.toDoubleOrNull() ?: 0.0
        }

    private val priceInt: Int
        get() {
            return priceDouble.toInt()
        }

    /**
     * This is exact equality with USE_TYPE_BEAN, which is 2048. A useType with other bits set
     * alongside that bit reads as not bean.
     */
    val isUseBean: Boolean
        get() {
            return useType == USE_TYPE_BEAN
        }

    companion object {
        /** 使用类型：金币 */
        const val USE_TYPE_COIN = 1 shl 0

        /** 使用类型：豆 */
        const val USE_TYPE_BEAN = 1 shl 11
    }
}
