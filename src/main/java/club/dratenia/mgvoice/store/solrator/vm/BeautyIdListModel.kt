/*
 * Holds one selectable beauty ID offer parsed by Gson, with a selection flag and helpers that read
 * the string price as a number or for display.
 */
package club.dratenia.mgvoice.store.solrator.vm

import androidx.annotation.Keep
import app.common.formatFloorTwoDecimals
import com.google.gson.annotations.SerializedName
import qsbk.app.chat.common.utils.gson.GsonExclude

@Keep
data class BeautyIdListModel(
    @SerializedName("goods_id") val goodsId: Int,
    @SerializedName("beauty_id") val beautyId: String,
    @SerializedName("id_type") val idType: String,
    val price: String,
    val alpha_desc: String
) {
    @GsonExclude
    var isSelected = false

    /**
     * Non-numeric text such as "abc" yields 0.0 rather than failing.
     */
    val priceDouble: Double
        get() = price.toDoubleOrNull() ?: 0.0

    val isListSign: Boolean
        get() = false

    fun selectedMark() {
        this.isSelected = true
    }

    fun unselectedMark(){
        this.isSelected = false
    }

    /**
     * A numeric price goes through formatFloorTwoDecimals; anything else is shown unchanged.
     */
    val priceShow: String
        get() = price.toDoubleOrNull()?.let {
            it.formatFloorTwoDecimals()
        } ?: price
}
