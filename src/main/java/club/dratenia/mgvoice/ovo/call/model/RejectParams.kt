/*
 * Request body with a single string that Gson writes under the key uniq_id.
 */
package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RejectParams (@SerializedName(value = "uniq_id") val uniqueI: String)
