package club.dratenia.mgvoice.core.billing

import androidx.annotation.Keep
import serialization.JsonKey

/**
 * Both fields are nullable, so callers must handle an absent payment_seq or is_pass.
 */
@Keep
data class CheckResult(
    @field:JsonKey("payment_seq") val paymentSeq: String?,
    @field:JsonKey("is_pass") val isPass: Boolean?
)
