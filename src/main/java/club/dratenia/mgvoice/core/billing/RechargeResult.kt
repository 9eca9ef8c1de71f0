/*
 * Gson-mapped reply to a recharge call: payment sequence, a required result code and the account
 * details, which may be replaced after parsing.
 */
package club.dratenia.mgvoice.core.billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.MyAccountDetailBean

@Keep
data class RechargeResult(
    @SerializedName("payment_seq")
    val paymentSeq: String?,
    @SerializedName("code")
    val code: Int,
    @SerializedName("account")
    var accountBean: MyAccountDetailBean?
)
