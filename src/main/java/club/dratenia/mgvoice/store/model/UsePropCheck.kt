/*
 * Gson model carrying one optional tips string.
 */
package club.dratenia.mgvoice.store.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UsePropCheck(

    @SerializedName("tips")
    val tips: String?
)
