/*
 * Gson model pairing a title with a currency_type, either of which may be absent.
 */
package club.dratenia.mgvoice.store.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoreType(

    @SerializedName("title")
    val title: String?,

    @SerializedName("currency_type")
    val currencyType: String?
)
