package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Code 1002: the family red dot count changed.
 */
@Keep
class FamilyRedDotMessage(@SerializedName("data") val redDotData: IMRedDot?) : IMBaseBizMessage(1002)
