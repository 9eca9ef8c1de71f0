/*
 * Holds a payment check result read from the JSON fields payment_seq and is_pass.
 */
package club.dratenia.mgvoice.core.billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckResult(
    @field:SerializedName("payment_seq") val paymentSeq: String?,
    @field:SerializedName("is_pass") val isPass: Boolean?
)
