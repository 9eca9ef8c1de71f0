package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix
import com.google.gson.annotations.SerializedName

/**
 * Code 1015: a limited-time pack is offered.
 */
@Keep
class LimitedNordaNixMessage(@SerializedName("data") val nordaNix: LimitedTimeNordaNix?) : IMBaseBizMessage(1015)
