/*
 * An OvoEvent subtype that records where a call closed, the close reason, and a coin cost string.
 * When no code is supplied, closeCode is -1.
 */
package club.dratenia.mgvoice.core.model.ovo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class OvoCloseEvent(@SerializedName("src") val src: String? = null,
                    @SerializedName("close_code") val closeCode: Int = -1,
                    @SerializedName("close_reason") val closeReason: String? = null,
                    @SerializedName("coin_cost") val coinCost: String? = null
) : OvoEvent()
