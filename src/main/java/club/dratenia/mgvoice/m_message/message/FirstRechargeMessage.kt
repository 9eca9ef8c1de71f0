package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Code 1013: after a recharge, whether the first-recharge offer still applies.
 */
@Keep
class FirstRechargeMessage(@SerializedName("data") val config: FirstRechargeConfig?) : IMBaseBizMessage(1013)

@Keep
class FirstRechargeConfig(@SerializedName("is_first_recharge") val enabled: Boolean?)
