package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack
import com.google.gson.annotations.SerializedName

/**
 * Code 1015: a limited-time pack is offered.
 */
@Keep
class LimitedGiftPackMessage(@SerializedName("data") val giftPack: LimitedTimeGiftPack?) : IMBaseBizMessage(1015)
